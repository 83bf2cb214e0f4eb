package com.dorvotia.common.feature_vip_benefits;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VipBenefitsFragment extends. inject() casts this to VipBenefitsFragment, so it
 * only works on instances of that subclass.
 */
public abstract class Hilt_VipBenefitsFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_VipBenefitsFragment() {
    super();
  }

  Hilt_VipBenefitsFragment(int style) {
    super(style);
  }

  Hilt_VipBenefitsFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_VipBenefitsFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VipBenefitsFragment_GeneratedInjector) generatedComponent()).injectVipBenefitsFragment(UnsafeCasts.<VipBenefitsFragment>unsafeCast(this));
    }
  }
}
