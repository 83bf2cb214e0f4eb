package com.dorvotia.common.feature_flirt_request.ui;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that FlirtRequestsModal extends. inject() casts this to FlirtRequestsModal, so it
 * only works on instances of that subclass.
 */
public abstract class Hilt_FlirtRequestsModal extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_FlirtRequestsModal() {
    super();
  }

  Hilt_FlirtRequestsModal(int style) {
    super(style);
  }

  Hilt_FlirtRequestsModal(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_FlirtRequestsModal(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FlirtRequestsModal_GeneratedInjector) generatedComponent()).injectFlirtRequestsModal(UnsafeCasts.<FlirtRequestsModal>unsafeCast(this));
    }
  }
}
