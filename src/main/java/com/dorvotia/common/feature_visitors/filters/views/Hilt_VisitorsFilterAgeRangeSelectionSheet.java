package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterAgeRangeSelectionSheet extends. inject() casts this to
 * VisitorsFilterAgeRangeSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterAgeRangeSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterAgeRangeSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterAgeRangeSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterAgeRangeSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterAgeRangeSelectionSheet(UnsafeCasts.<VisitorsFilterAgeRangeSelectionSheet>unsafeCast(this));
    }
  }
}
