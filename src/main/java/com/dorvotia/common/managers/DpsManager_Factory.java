/*
 * Creates DpsManager objects for Dagger from providers of a WebAppRepository, an AppDbHelper and
 * an AppPref. create stores the three providers, get resolves them in that order, and newInstance
 * calls the DpsManager constructor with the values. No instance is kept between calls.
 */
package com.dorvotia.common.managers;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.database.AppDbHelper;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DpsManager_Factory implements Factory<DpsManager> {
  private final Provider<WebAppRepository> webAppRepositoryProvider;

  private final Provider<AppDbHelper> dbHelperProvider;

  private final Provider<AppPref> prefProvider;

  /**
   * Private, so only create builds the factory; no provider is called during construction.
   */
  private DpsManager_Factory(Provider<WebAppRepository> webAppRepositoryProvider,
      Provider<AppDbHelper> dbHelperProvider, Provider<AppPref> prefProvider) {
    this.webAppRepositoryProvider = webAppRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public DpsManager get() {
    // The providers are resolved again on every call, so repeated get calls build separate
    // DpsManager objects.
    return newInstance(webAppRepositoryProvider.get(), dbHelperProvider.get(), prefProvider.get());
  }

  public static DpsManager_Factory create(Provider<WebAppRepository> webAppRepositoryProvider,
      Provider<AppDbHelper> dbHelperProvider, Provider<AppPref> prefProvider) {
    return new DpsManager_Factory(webAppRepositoryProvider, dbHelperProvider, prefProvider);
  }

  public static DpsManager newInstance(WebAppRepository webAppRepository, AppDbHelper dbHelper,
      AppPref pref) {
    return new DpsManager(webAppRepository, dbHelper, pref);
  }
}
