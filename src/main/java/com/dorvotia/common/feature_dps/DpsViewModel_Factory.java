/*
 * Builds DpsViewModel instances for Dagger from six providers: an application Context, the web app
 * repository, the DpsManager, the visitors data manager, AppPref and the rating prompt data
 * source. The constructor or create only stores the providers. get resolves all six and passes
 * them to newInstance, which makes the plain constructor call. No instance is cached here, so each
 * get call returns a new view model.
 */
package com.dorvotia.common.feature_dps;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DpsViewModel_Factory implements Factory<DpsViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<DpsManager> dpsManagerProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  public DpsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<DpsManager> dpsManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.appContextProvider = appContextProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.dpsManagerProvider = dpsManagerProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.prefProvider = prefProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public DpsViewModel get() {
    // Every provider is asked again on each call, in the order the view model constructor takes
    // its arguments. Unscoped dependencies are therefore new for each view model, while scoped
    // ones are shared.
    return newInstance(appContextProvider.get(), webappRepoProvider.get(), dpsManagerProvider.get(), visitorsDataManagerProvider.get(), prefProvider.get(), ratingPromptDataSourceProvider.get());
  }

  /**
   * Does the same as the constructor, and returns a new factory on every call rather than a shared
   * one.
   */
  public static DpsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<DpsManager> dpsManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new DpsViewModel_Factory(appContextProvider, webappRepoProvider, dpsManagerProvider, visitorsDataManagerProvider, prefProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build a view model without providers.
   * get delegates here, so both paths construct the object the same way.
   */
  public static DpsViewModel newInstance(Context appContext, WebAppRepository webappRepo,
      DpsManager dpsManager, VisitorsDataManager visitorsDataManager, AppPref pref,
      RatingPromptDataSource ratingPromptDataSource) {
    return new DpsViewModel(appContext, webappRepo, dpsManager, visitorsDataManager, pref, ratingPromptDataSource);
  }
}
