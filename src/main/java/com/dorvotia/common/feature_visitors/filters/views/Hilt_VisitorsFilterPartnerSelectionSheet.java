package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterPartnerSelectionSheet extends. inject() casts this to
 * VisitorsFilterPartnerSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterPartnerSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterPartnerSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterPartnerSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterPartnerSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterPartnerSelectionSheet(UnsafeCasts.<VisitorsFilterPartnerSelectionSheet>unsafeCast(this));
    }
  }
}
