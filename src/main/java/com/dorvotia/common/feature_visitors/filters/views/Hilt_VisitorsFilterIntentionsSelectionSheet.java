package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsFilterIntentionsSelectionSheet extends. inject() casts this to
 * VisitorsFilterIntentionsSelectionSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsFilterIntentionsSelectionSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsFilterIntentionsSelectionSheet() {
    super();
  }

  Hilt_VisitorsFilterIntentionsSelectionSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsFilterIntentionsSelectionSheet_GeneratedInjector) generatedComponent()).injectVisitorsFilterIntentionsSelectionSheet(UnsafeCasts.<VisitorsFilterIntentionsSelectionSheet>unsafeCast(this));
    }
  }
}
