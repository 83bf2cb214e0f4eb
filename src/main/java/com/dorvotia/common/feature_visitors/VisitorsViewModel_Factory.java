/*
 * Builds VisitorsViewModel instances for Dagger from five providers. create stores the providers,
 * and each call to get takes one value from every provider and passes them to newInstance in
 * constructor order. newInstance calls the constructor directly, so callers that already hold the
 * five values can use it without any providers.
 */
package com.dorvotia.common.feature_visitors;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.SensitiveContentPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisitorsViewModel_Factory implements Factory<VisitorsViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  /**
   * Supplies the DpsManager that the view model receives as its picksManager argument.
   */
  private final Provider<DpsManager> picksManagerProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<SensitiveContentPreferences> sensitiveContentPrefProvider;

  /**
   * Private, so instances are obtained only through create.
   */
  private VisitorsViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<DpsManager> picksManagerProvider, Provider<AppPref> prefProvider,
      Provider<SensitiveContentPreferences> sensitiveContentPrefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.picksManagerProvider = picksManagerProvider;
    this.prefProvider = prefProvider;
    this.sensitiveContentPrefProvider = sensitiveContentPrefProvider;
  }

  @Override
  public VisitorsViewModel get() {
    // Every call asks all five providers again and builds a new view model. Whether the
    // dependencies are shared between view models depends on how each provider is scoped. The
    // argument order here must match the VisitorsViewModel constructor.
    return newInstance(webappRepoProvider.get(), visitorsDataManagerProvider.get(), picksManagerProvider.get(), prefProvider.get(), sensitiveContentPrefProvider.get());
  }

  public static VisitorsViewModel_Factory create(Provider<WebAppRepository> webappRepoProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<DpsManager> picksManagerProvider, Provider<AppPref> prefProvider,
      Provider<SensitiveContentPreferences> sensitiveContentPrefProvider) {
    return new VisitorsViewModel_Factory(webappRepoProvider, visitorsDataManagerProvider, picksManagerProvider, prefProvider, sensitiveContentPrefProvider);
  }

  /**
   * The arguments are passed unchanged and in the same order, so a change to the VisitorsViewModel
   * constructor signature must be mirrored here and in get.
   */
  public static VisitorsViewModel newInstance(WebAppRepository webappRepo,
      VisitorsDataManager visitorsDataManager, DpsManager picksManager, AppPref pref,
      SensitiveContentPreferences sensitiveContentPref) {
    return new VisitorsViewModel(webappRepo, visitorsDataManager, picksManager, pref, sensitiveContentPref);
  }
}
