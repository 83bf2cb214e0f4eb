/*
 * Builds FreshFacesDataSource objects for Dagger. create only stores the two providers and
 * resolves nothing. Each get call then pulls a WebAppRepository and an AppPref from those
 * providers and passes them to newInstance, which calls the constructor.
 */
package com.dorvotia.common.feature_fresh_faces;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreshFacesDataSource_Factory implements Factory<FreshFacesDataSource> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private FreshFacesDataSource_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public FreshFacesDataSource get() {
    // The providers are asked again on every call, so different results share dependencies only if
    // those providers are scoped.
    return newInstance(webappRepoProvider.get(), prefProvider.get());
  }

  public static FreshFacesDataSource_Factory create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    return new FreshFacesDataSource_Factory(webappRepoProvider, prefProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a data source without a factory
   * object.
   */
  public static FreshFacesDataSource newInstance(WebAppRepository webappRepo, AppPref pref) {
    return new FreshFacesDataSource(webappRepo, pref);
  }
}
