package com.dorvotia.common.feature_hot_picks.view;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that HotPicksIntroBottomSheet extends. inject() casts this to
 * HotPicksIntroBottomSheet, so it only works on instances of that subclass.
 */
public abstract class Hilt_HotPicksIntroBottomSheet extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_HotPicksIntroBottomSheet() {
    super();
  }

  Hilt_HotPicksIntroBottomSheet(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HotPicksIntroBottomSheet_GeneratedInjector) generatedComponent()).injectHotPicksIntroBottomSheet(UnsafeCasts.<HotPicksIntroBottomSheet>unsafeCast(this));
    }
  }
}
