/*
 * Builds PicksPreferencesDataManager instances from an AppPref provider. create wraps the
 * provider, and each get resolves it and passes the result to newInstance, which calls the
 * constructor, so every get yields a new manager. newInstance can also be called directly with an
 * AppPref.
 */
package com.dorvotia.common.feature_picks_preferences;

import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PicksPreferencesDataManager_Factory implements Factory<PicksPreferencesDataManager> {
  private final Provider<AppPref> prefProvider;

  private PicksPreferencesDataManager_Factory(Provider<AppPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public PicksPreferencesDataManager get() {
    return newInstance(prefProvider.get());
  }

  public static PicksPreferencesDataManager_Factory create(Provider<AppPref> prefProvider) {
    return new PicksPreferencesDataManager_Factory(prefProvider);
  }

  public static PicksPreferencesDataManager newInstance(AppPref pref) {
    return new PicksPreferencesDataManager(pref);
  }
}
