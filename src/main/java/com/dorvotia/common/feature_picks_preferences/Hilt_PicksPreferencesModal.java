package com.dorvotia.common.feature_picks_preferences;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that PicksPreferencesModal extends. inject() casts this to PicksPreferencesModal, so
 * it only works on instances of that subclass.
 */
public abstract class Hilt_PicksPreferencesModal extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_PicksPreferencesModal() {
    super();
  }

  Hilt_PicksPreferencesModal(int style) {
    super(style);
  }

  Hilt_PicksPreferencesModal(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_PicksPreferencesModal(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PicksPreferencesModal_GeneratedInjector) generatedComponent()).injectPicksPreferencesModal(UnsafeCasts.<PicksPreferencesModal>unsafeCast(this));
    }
  }
}
