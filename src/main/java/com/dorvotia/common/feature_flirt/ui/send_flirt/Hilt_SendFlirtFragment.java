package com.dorvotia.common.feature_flirt.ui.send_flirt;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that SendFlirtFragment extends. inject() casts this to SendFlirtFragment, so it only
 * works on instances of that subclass.
 */
public abstract class Hilt_SendFlirtFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_SendFlirtFragment() {
    super();
  }

  Hilt_SendFlirtFragment(int style) {
    super(style);
  }

  Hilt_SendFlirtFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_SendFlirtFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SendFlirtFragment_GeneratedInjector) generatedComponent()).injectSendFlirtFragment(UnsafeCasts.<SendFlirtFragment>unsafeCast(this));
    }
  }
}
