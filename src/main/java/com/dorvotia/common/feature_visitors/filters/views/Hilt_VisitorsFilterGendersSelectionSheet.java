package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterGendersSelectionSheet extends. inject() casts this to
 * VisitorsFilterGendersSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterGendersSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterGendersSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterGendersSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterGendersSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterGendersSelectionSheet(UnsafeCasts.<VisitorsFilterGendersSelectionSheet>unsafeCast(this));
    }
  }
}
