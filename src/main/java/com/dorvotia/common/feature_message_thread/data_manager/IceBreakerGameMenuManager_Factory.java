/*
 * Builds IceBreakerGameMenuManager objects for Dagger from two providers, a WebAppRepository and
 * an AppPref. Each get() call pulls one value from each provider and passes them to newInstance,
 * so every call yields a fresh manager around whatever the providers return.
 */
package com.dorvotia.common.feature_message_thread.data_manager;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IceBreakerGameMenuManager_Factory implements Factory<IceBreakerGameMenuManager> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private IceBreakerGameMenuManager_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public IceBreakerGameMenuManager get() {
    // Provider order must match the constructor's parameter order: repository first, then
    // preferences.
    return newInstance(webappRepoProvider.get(), prefProvider.get());
  }

  public static IceBreakerGameMenuManager_Factory create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    return new IceBreakerGameMenuManager_Factory(webappRepoProvider, prefProvider);
  }

  public static IceBreakerGameMenuManager newInstance(WebAppRepository webappRepo, AppPref pref) {
    return new IceBreakerGameMenuManager(webappRepo, pref);
  }
}
