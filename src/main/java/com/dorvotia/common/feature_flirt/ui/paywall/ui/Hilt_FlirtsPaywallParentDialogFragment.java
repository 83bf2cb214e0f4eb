package com.dorvotia.common.feature_flirt.ui.paywall.ui;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that FlirtsPaywallParentDialogFragment extends. inject() casts this to
 * FlirtsPaywallParentDialogFragment, so it only works on instances of that subclass.
 */
public abstract class Hilt_FlirtsPaywallParentDialogFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_FlirtsPaywallParentDialogFragment() {
    super();
  }

  Hilt_FlirtsPaywallParentDialogFragment(int style) {
    super(style);
  }

  Hilt_FlirtsPaywallParentDialogFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_FlirtsPaywallParentDialogFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FlirtsPaywallParentDialogFragment_GeneratedInjector) generatedComponent()).injectFlirtsPaywallParentDialogFragment(UnsafeCasts.<FlirtsPaywallParentDialogFragment>unsafeCast(this));
    }
  }
}
