package com.dorvotia.common.dialogs.supercharge;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that SuperchargeIntroductionBottomSheetDialog extends. inject() casts this to
 * SuperchargeIntroductionBottomSheetDialog, so it only works on instances of that subclass.
 */
public abstract class Hilt_SuperchargeIntroductionBottomSheetDialog extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_SuperchargeIntroductionBottomSheetDialog() {
    super();
  }

  Hilt_SuperchargeIntroductionBottomSheetDialog(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SuperchargeIntroductionBottomSheetDialog_GeneratedInjector) generatedComponent()).injectSuperchargeIntroductionBottomSheetDialog(UnsafeCasts.<SuperchargeIntroductionBottomSheetDialog>unsafeCast(this));
    }
  }
}
