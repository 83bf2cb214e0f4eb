/*
 * Builds FlirtRequestsViewModel instances for Dagger. create stores three providers. Each get call
 * reads the web-app repository, preferences and matches data manager providers, in that order, and
 * hands the values to newInstance, which calls the view model constructor with the same argument
 * order.
 */
package com.dorvotia.common.feature_flirt_request;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlirtRequestsViewModel_Factory implements Factory<FlirtRequestsViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<MatchesDataManager> matchesDataManagerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private FlirtRequestsViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
    this.matchesDataManagerProvider = matchesDataManagerProvider;
  }

  @Override
  public FlirtRequestsViewModel get() {
    // The providers are read here rather than in create, so dependencies are resolved on each
    // request.
    return newInstance(webappRepoProvider.get(), prefProvider.get(), matchesDataManagerProvider.get());
  }

  public static FlirtRequestsViewModel_Factory create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider) {
    return new FlirtRequestsViewModel_Factory(webappRepoProvider, prefProvider, matchesDataManagerProvider);
  }

  /**
   * Lets callers build the view model directly from ready dependencies without any providers.
   */
  public static FlirtRequestsViewModel newInstance(WebAppRepository webappRepo, AppPref pref,
      MatchesDataManager matchesDataManager) {
    return new FlirtRequestsViewModel(webappRepo, pref, matchesDataManager);
  }
}
