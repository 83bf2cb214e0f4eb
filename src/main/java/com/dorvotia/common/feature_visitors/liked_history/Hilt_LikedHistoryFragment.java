package com.dorvotia.common.feature_visitors.liked_history;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that LikedHistoryFragment extends. inject() casts this to LikedHistoryFragment, so it
 * only works on instances of that subclass.
 */
public abstract class Hilt_LikedHistoryFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_LikedHistoryFragment() {
    super();
  }

  Hilt_LikedHistoryFragment(int style) {
    super(style);
  }

  Hilt_LikedHistoryFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_LikedHistoryFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LikedHistoryFragment_GeneratedInjector) generatedComponent()).injectLikedHistoryFragment(UnsafeCasts.<LikedHistoryFragment>unsafeCast(this));
    }
  }
}
