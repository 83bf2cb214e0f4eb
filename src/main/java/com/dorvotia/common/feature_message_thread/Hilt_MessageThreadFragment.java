package com.dorvotia.common.feature_message_thread;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that MessageThreadFragment extends. inject() casts this to MessageThreadFragment, so
 * it only works on instances of that subclass.
 */
public abstract class Hilt_MessageThreadFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_MessageThreadFragment() {
    super();
  }

  Hilt_MessageThreadFragment(int style) {
    super(style);
  }

  Hilt_MessageThreadFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_MessageThreadFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessageThreadFragment_GeneratedInjector) generatedComponent()).injectMessageThreadFragment(UnsafeCasts.<MessageThreadFragment>unsafeCast(this));
    }
  }
}
