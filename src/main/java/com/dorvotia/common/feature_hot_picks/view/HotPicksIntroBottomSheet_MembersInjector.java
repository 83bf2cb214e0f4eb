/*
 * Fills the pref field of a HotPicksIntroBottomSheet. injectMembers resolves an AppPref from the
 * stored provider on each call and assigns it through injectPref.
 */
package com.dorvotia.common.feature_hot_picks.view;

import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HotPicksIntroBottomSheet_MembersInjector implements MembersInjector<HotPicksIntroBottomSheet> {
  private final Provider<AppPref> prefProvider;

  private HotPicksIntroBottomSheet_MembersInjector(Provider<AppPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public void injectMembers(HotPicksIntroBottomSheet instance) {
    injectPref(instance, prefProvider.get());
  }

  public static MembersInjector<HotPicksIntroBottomSheet> create(
      Provider<AppPref> prefProvider) {
    return new HotPicksIntroBottomSheet_MembersInjector(prefProvider);
  }

  /**
   * This writes the field directly, so pref cannot be private in HotPicksIntroBottomSheet. The
   * instance must not be null, and each call overwrites any earlier value.
   */
  public static void injectPref(HotPicksIntroBottomSheet instance, AppPref pref) {
    instance.pref = pref;
  }
}
