package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterDistancePrefSelectionSheet extends. inject() casts this to
 * VisitorsFilterDistancePrefSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterDistancePrefSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterDistancePrefSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterDistancePrefSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterDistancePrefSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterDistancePrefSelectionSheet(UnsafeCasts.<VisitorsFilterDistancePrefSelectionSheet>unsafeCast(this));
    }
  }
}
