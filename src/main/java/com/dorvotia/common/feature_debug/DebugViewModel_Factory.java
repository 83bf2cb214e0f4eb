/*
 * Creates DebugViewModel instances for Dagger from six providers: an app Context, a
 * WebAppRepository, a VisitorsDataManager, an AppPref, a RatingPreferences and a
 * CoreExpSurveyHelper. create stores the providers, get resolves all of them in constructor order
 * on each call, and newInstance passes the values straight to the DebugViewModel constructor.
 */
package com.dorvotia.common.feature_debug;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.RatingPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webAppRepoProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPreferences> ratingPrfProvider;

  private final Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider;

  /**
   * Private, so instances can only come from create.
   */
  private DebugViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webAppRepoProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<RatingPreferences> ratingPrfProvider,
      Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.webAppRepoProvider = webAppRepoProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.prefProvider = prefProvider;
    this.ratingPrfProvider = ratingPrfProvider;
    this.coreExpSurveyHelperProvider = coreExpSurveyHelperProvider;
  }

  @Override
  public DebugViewModel get() {
    // Every call resolves all six providers and builds a new view model. If any provider throws,
    // construction stops and no view model is returned.
    return newInstance(appContextProvider.get(), webAppRepoProvider.get(), visitorsDataManagerProvider.get(), prefProvider.get(), ratingPrfProvider.get(), coreExpSurveyHelperProvider.get());
  }

  public static DebugViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webAppRepoProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<RatingPreferences> ratingPrfProvider,
      Provider<CoreExpSurveyHelper> coreExpSurveyHelperProvider) {
    return new DebugViewModel_Factory(appContextProvider, webAppRepoProvider, visitorsDataManagerProvider, prefProvider, ratingPrfProvider, coreExpSurveyHelperProvider);
  }

  /**
   * Lets callers build a view model from dependencies they already hold, without going through the
   * providers.
   */
  public static DebugViewModel newInstance(Context appContext, WebAppRepository webAppRepo,
      VisitorsDataManager visitorsDataManager, AppPref pref, RatingPreferences ratingPrf,
      CoreExpSurveyHelper coreExpSurveyHelper) {
    return new DebugViewModel(appContext, webAppRepo, visitorsDataManager, pref, ratingPrf, coreExpSurveyHelper);
  }
}
