package com.dorvotia.common.feature_match;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that MatchFragment extends. inject() casts this to MatchFragment, so it only works on
 * instances of that subclass.
 */
public abstract class Hilt_MatchFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_MatchFragment() {
    super();
  }

  Hilt_MatchFragment(int style) {
    super(style);
  }

  Hilt_MatchFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_MatchFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MatchFragment_GeneratedInjector) generatedComponent()).injectMatchFragment(UnsafeCasts.<MatchFragment>unsafeCast(this));
    }
  }
}
