package com.dorvotia.common.feature_phone_number_verification.ui.country_selection;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that CountrySelectionBottomSheet extends. inject() casts this to
 * CountrySelectionBottomSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_CountrySelectionBottomSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_CountrySelectionBottomSheet() {
    super();
  }

  Hilt_CountrySelectionBottomSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CountrySelectionBottomSheet_GeneratedInjector) generatedComponent()).injectCountrySelectionBottomSheet(UnsafeCasts.<CountrySelectionBottomSheet>unsafeCast(this));
    }
  }
}
