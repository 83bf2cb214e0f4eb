package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterActivityStatusSelectionSheet extends. inject() casts this to
 * VisitorsFilterActivityStatusSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterActivityStatusSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterActivityStatusSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterActivityStatusSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterActivityStatusSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterActivityStatusSelectionSheet(UnsafeCasts.<VisitorsFilterActivityStatusSelectionSheet>unsafeCast(this));
    }
  }
}
