/*
 * Supplies FreshFacesViewModel objects to Dagger. create keeps three providers. Each get resolves
 * them and passes the results to newInstance in constructor order: AppPref, FreshFacesDataSource,
 * then WebAppRepository.
 */
package com.dorvotia.common.feature_fresh_faces;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreshFacesViewModel_Factory implements Factory<FreshFacesViewModel> {
  private final Provider<AppPref> prefProvider;

  private final Provider<FreshFacesDataSource> dataSourceProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private FreshFacesViewModel_Factory(Provider<AppPref> prefProvider,
      Provider<FreshFacesDataSource> dataSourceProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    this.prefProvider = prefProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.webappRepoProvider = webappRepoProvider;
  }

  @Override
  public FreshFacesViewModel get() {
    // The data-source provider is resolved on every call, so each view model gets a new
    // FreshFacesDataSource unless that provider is scoped. The argument order must match the
    // newInstance parameters.
    return newInstance(prefProvider.get(), dataSourceProvider.get(), webappRepoProvider.get());
  }

  public static FreshFacesViewModel_Factory create(Provider<AppPref> prefProvider,
      Provider<FreshFacesDataSource> dataSourceProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    return new FreshFacesViewModel_Factory(prefProvider, dataSourceProvider, webappRepoProvider);
  }

  public static FreshFacesViewModel newInstance(AppPref pref, FreshFacesDataSource dataSource,
      WebAppRepository webappRepo) {
    return new FreshFacesViewModel(pref, dataSource, webappRepo);
  }
}
