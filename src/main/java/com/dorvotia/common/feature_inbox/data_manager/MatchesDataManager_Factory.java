/*
 * Creates MatchesDataManager objects for the Dagger graph. create stores providers for the app
 * context, the web repository and the preferences. Each get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor in that order.
 */
package com.dorvotia.common.feature_inbox.data_manager;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MatchesDataManager_Factory implements Factory<MatchesDataManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private MatchesDataManager_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    this.appContextProvider = appContextProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public MatchesDataManager get() {
    // Providers are read on every call rather than in the constructor, so a new MatchesDataManager
    // is built each time. Sharing is left to the providers' scoping.
    return newInstance(appContextProvider.get(), webappRepoProvider.get(), prefProvider.get());
  }

  public static MatchesDataManager_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    return new MatchesDataManager_Factory(appContextProvider, webappRepoProvider, prefProvider);
  }

  public static MatchesDataManager newInstance(Context appContext, WebAppRepository webappRepo,
      AppPref pref) {
    return new MatchesDataManager(appContext, webappRepo, pref);
  }
}
