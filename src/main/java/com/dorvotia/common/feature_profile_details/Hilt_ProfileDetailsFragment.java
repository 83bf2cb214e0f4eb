package com.dorvotia.common.feature_profile_details;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that ProfileDetailsFragment extends. inject() casts this to ProfileDetailsFragment,
 * so it only works on instances of that subclass.
 */
public abstract class Hilt_ProfileDetailsFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_ProfileDetailsFragment() {
    super();
  }

  Hilt_ProfileDetailsFragment(int style) {
    super(style);
  }

  Hilt_ProfileDetailsFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_ProfileDetailsFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileDetailsFragment_GeneratedInjector) generatedComponent()).injectProfileDetailsFragment(UnsafeCasts.<ProfileDetailsFragment>unsafeCast(this));
    }
  }
}
