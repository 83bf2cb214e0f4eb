package com.dorvotia.common.feature_paywall.views;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that PaywallFragment extends. inject() casts this to PaywallFragment, so it only
 * works on instances of that subclass.
 */
public abstract class Hilt_PaywallFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_PaywallFragment() {
    super();
  }

  Hilt_PaywallFragment(int style) {
    super(style);
  }

  Hilt_PaywallFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_PaywallFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaywallFragment_GeneratedInjector) generatedComponent()).injectPaywallFragment(UnsafeCasts.<PaywallFragment>unsafeCast(this));
    }
  }
}
