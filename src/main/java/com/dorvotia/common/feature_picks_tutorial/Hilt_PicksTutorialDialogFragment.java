package com.dorvotia.common.feature_picks_tutorial;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that PicksTutorialDialogFragment extends. inject() casts this to
 * PicksTutorialDialogFragment, so it only works on instances of that subclass.
 */
public abstract class Hilt_PicksTutorialDialogFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_PicksTutorialDialogFragment() {
    super();
  }

  Hilt_PicksTutorialDialogFragment(int style) {
    super(style);
  }

  Hilt_PicksTutorialDialogFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_PicksTutorialDialogFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PicksTutorialDialogFragment_GeneratedInjector) generatedComponent()).injectPicksTutorialDialogFragment(UnsafeCasts.<PicksTutorialDialogFragment>unsafeCast(this));
    }
  }
}
