package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterGroupPlayIntentionSelectionSheet extends. inject() casts this to
 * VisitorsFilterGroupPlayIntentionSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterGroupPlayIntentionSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterGroupPlayIntentionSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterGroupPlayIntentionSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterGroupPlayIntentionSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterGroupPlayIntentionSelectionSheet(UnsafeCasts.<VisitorsFilterGroupPlayIntentionSelectionSheet>unsafeCast(this));
    }
  }
}
