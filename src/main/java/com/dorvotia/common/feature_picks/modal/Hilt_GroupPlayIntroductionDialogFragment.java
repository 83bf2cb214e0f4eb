package com.dorvotia.common.feature_picks.modal;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that GroupPlayIntroductionDialogFragment extends. inject() casts this to
 * GroupPlayIntroductionDialogFragment, so it only works on instances of that subclass.
 */
public abstract class Hilt_GroupPlayIntroductionDialogFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_GroupPlayIntroductionDialogFragment() {
    super();
  }

  Hilt_GroupPlayIntroductionDialogFragment(int style) {
    super(style);
  }

  Hilt_GroupPlayIntroductionDialogFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_GroupPlayIntroductionDialogFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupPlayIntroductionDialogFragment_GeneratedInjector) generatedComponent()).injectGroupPlayIntroductionDialogFragment(UnsafeCasts.<GroupPlayIntroductionDialogFragment>unsafeCast(this));
    }
  }
}
