/*
 * Builds PicksViewModel instances for Dagger. create captures five dependency providers, and each
 * get call pulls one value from every provider and hands them to newInstance, which calls the
 * constructor. newInstance can also be called directly when the dependencies are already in hand,
 * skipping the providers.
 */
package com.dorvotia.common.feature_picks;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PicksViewModel_Factory implements Factory<PicksViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<DpsManager> dpsManagerProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  /**
   * Private so instances come only through create; the providers are stored unresolved, so no
   * dependency is looked up until get runs.
   */
  private PicksViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<DpsManager> dpsManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.dpsManagerProvider = dpsManagerProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.prefProvider = prefProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public PicksViewModel get() {
    // Resolves every provider on each call, in the constructor's parameter order (repository,
    // DpsManager, visitors manager, prefs, rating source), so each call builds a new view model;
    // whether the dependencies themselves are shared depends on what the providers return.
    return newInstance(webappRepoProvider.get(), dpsManagerProvider.get(), visitorsDataManagerProvider.get(), prefProvider.get(), ratingPromptDataSourceProvider.get());
  }

  public static PicksViewModel_Factory create(Provider<WebAppRepository> webappRepoProvider,
      Provider<DpsManager> dpsManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new PicksViewModel_Factory(webappRepoProvider, dpsManagerProvider, visitorsDataManagerProvider, prefProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Argument order must match the PicksViewModel constructor exactly, because get passes resolved
   * values straight through in this order.
   */
  public static PicksViewModel newInstance(WebAppRepository webappRepo, DpsManager dpsManager,
      VisitorsDataManager visitorsDataManager, AppPref pref,
      RatingPromptDataSource ratingPromptDataSource) {
    return new PicksViewModel(webappRepo, dpsManager, visitorsDataManager, pref, ratingPromptDataSource);
  }
}
