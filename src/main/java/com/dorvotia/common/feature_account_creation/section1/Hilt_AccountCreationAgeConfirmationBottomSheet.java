package com.dorvotia.common.feature_account_creation.section1;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that AccountCreationAgeConfirmationBottomSheet extends. inject() casts this to
 * AccountCreationAgeConfirmationBottomSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_AccountCreationAgeConfirmationBottomSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_AccountCreationAgeConfirmationBottomSheet() {
    super();
  }

  Hilt_AccountCreationAgeConfirmationBottomSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountCreationAgeConfirmationBottomSheet_GeneratedInjector) generatedComponent()).injectAccountCreationAgeConfirmationBottomSheet(UnsafeCasts.<AccountCreationAgeConfirmationBottomSheet>unsafeCast(this));
    }
  }
}
