/*
 * Fills the pref, sensitiveContentPref and picksManager fields of a ProfileCardView. injectMembers
 * takes one value from each of three providers and hands it to a static setter that assigns the
 * field directly. Because of this, those fields must be visible from this package and cannot be
 * final. The static setters also let a caller set a single field with a value it already has.
 */
package com.dorvotia.common.component_profile_card_view;

import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.SensitiveContentPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileCardView_MembersInjector implements MembersInjector<ProfileCardView> {
  private final Provider<AppPref> prefProvider;

  private final Provider<SensitiveContentPreferences> sensitiveContentPrefProvider;

  /**
   * Supplies the DpsManager that ends up in the view's picksManager field.
   */
  private final Provider<DpsManager> picksManagerProvider;

  private ProfileCardView_MembersInjector(Provider<AppPref> prefProvider,
      Provider<SensitiveContentPreferences> sensitiveContentPrefProvider,
      Provider<DpsManager> picksManagerProvider) {
    this.prefProvider = prefProvider;
    this.sensitiveContentPrefProvider = sensitiveContentPrefProvider;
    this.picksManagerProvider = picksManagerProvider;
  }

  @Override
  public void injectMembers(ProfileCardView instance) {
    // Fields are written in this order. If a later provider throws, the earlier fields stay
    // assigned and the rest stay unset.
    injectPref(instance, prefProvider.get());
    injectSensitiveContentPref(instance, sensitiveContentPrefProvider.get());
    injectPicksManager(instance, picksManagerProvider.get());
  }

  /**
   * Returned under the MembersInjector interface, because the constructor is private.
   */
  public static MembersInjector<ProfileCardView> create(Provider<AppPref> prefProvider,
      Provider<SensitiveContentPreferences> sensitiveContentPrefProvider,
      Provider<DpsManager> picksManagerProvider) {
    return new ProfileCardView_MembersInjector(prefProvider, sensitiveContentPrefProvider, picksManagerProvider);
  }

  public static void injectPref(ProfileCardView instance, AppPref pref) {
    instance.pref = pref;
  }

  public static void injectSensitiveContentPref(ProfileCardView instance,
      SensitiveContentPreferences sensitiveContentPref) {
    instance.sensitiveContentPref = sensitiveContentPref;
  }

  public static void injectPicksManager(ProfileCardView instance, DpsManager picksManager) {
    instance.picksManager = picksManager;
  }
}
