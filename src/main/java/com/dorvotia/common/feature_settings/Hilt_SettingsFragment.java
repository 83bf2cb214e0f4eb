package com.dorvotia.common.feature_settings;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that SettingsFragment extends. inject() casts this to SettingsFragment, so it only
 * works on instances of that subclass.
 */
public abstract class Hilt_SettingsFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_SettingsFragment() {
    super();
  }

  Hilt_SettingsFragment(int style) {
    super(style);
  }

  Hilt_SettingsFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_SettingsFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
    }
  }
}
