/*
 * Builds VisitorsDataManager instances for Dagger from a WebAppRepository provider and an AppPref
 * provider. create stores the providers. get fetches one value from each on every call and passes
 * them to newInstance, which invokes the constructor.
 */
package com.dorvotia.common.feature_visitors.data_source;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisitorsDataManager_Factory implements Factory<VisitorsDataManager> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private VisitorsDataManager_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public VisitorsDataManager get() {
    // Both providers are queried on every call and newInstance always constructs a new object, so
    // repeated calls yield distinct managers unless the caller caches one.
    return newInstance(webappRepoProvider.get(), prefProvider.get());
  }

  public static VisitorsDataManager_Factory create(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    return new VisitorsDataManager_Factory(webappRepoProvider, prefProvider);
  }

  public static VisitorsDataManager newInstance(WebAppRepository webappRepo, AppPref pref) {
    return new VisitorsDataManager(webappRepo, pref);
  }
}
