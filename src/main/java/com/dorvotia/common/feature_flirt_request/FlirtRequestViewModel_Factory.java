/*
 * Builds FlirtRequestViewModel instances from three providers: WebAppRepository, AppPref and
 * FlirtRequestDataSource. create stores the providers, and get() resolves all three on every call
 * in constructor order. It passes them to newInstance, which invokes the constructor, so every
 * get() returns a new view model.
 */
package com.dorvotia.common.feature_flirt_request;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlirtRequestViewModel_Factory implements Factory<FlirtRequestViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<FlirtRequestDataSource> dataSourceProvider;

  private FlirtRequestViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider, Provider<FlirtRequestDataSource> dataSourceProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FlirtRequestViewModel get() {
    // Arguments are resolved left to right, so the data source provider runs last. If any provider
    // throws, no view model is built.
    return newInstance(webappRepoProvider.get(), prefProvider.get(), dataSourceProvider.get());
  }

  public static FlirtRequestViewModel_Factory create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider,
      Provider<FlirtRequestDataSource> dataSourceProvider) {
    return new FlirtRequestViewModel_Factory(webappRepoProvider, prefProvider, dataSourceProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a view model without providers.
   */
  public static FlirtRequestViewModel newInstance(WebAppRepository webappRepo, AppPref pref,
      FlirtRequestDataSource dataSource) {
    return new FlirtRequestViewModel(webappRepo, pref, dataSource);
  }
}
