/*
 * Builds HotPicksDataManager objects for Dagger. create stores the repository and preference
 * providers. Each get resolves both and passes them to newInstance, which calls the constructor.
 */
package com.dorvotia.common.feature_hot_picks;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HotPicksDataManager_Factory implements Factory<HotPicksDataManager> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private HotPicksDataManager_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public HotPicksDataManager get() {
    // A fresh manager is built on every call, so sharing one requires a scoped wrapper around this
    // factory.
    return newInstance(webappRepoProvider.get(), prefProvider.get());
  }

  public static HotPicksDataManager_Factory create(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    return new HotPicksDataManager_Factory(webappRepoProvider, prefProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a manager without a factory
   * object.
   */
  public static HotPicksDataManager newInstance(WebAppRepository webappRepo, AppPref pref) {
    return new HotPicksDataManager(webappRepo, pref);
  }
}
