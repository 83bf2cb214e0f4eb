/*
 * Declares the one method through which a HotPicksIntroBottomSheet receives its dependencies.
 */
package com.dorvotia.common.feature_hot_picks.view;

public interface HotPicksIntroBottomSheet_GeneratedInjector {
  void injectHotPicksIntroBottomSheet(HotPicksIntroBottomSheet eInjector);
}
