/*
 * Builds AppLoginHelper objects for Dagger from twelve dependency providers. create wraps the
 * providers in a factory, get pulls one value from each provider and passes them to newInstance,
 * and newInstance calls the AppLoginHelper constructor directly. The class holds no cached
 * instance, so every get call constructs a new AppLoginHelper, and any reuse has to happen outside
 * this class. Arguments are positional through get, newInstance and the constructor, so adding,
 * removing or reordering a dependency means changing all three together.
 */
package com.dorvotia.common.managers;

import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.database.AppDbHelper;
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource;
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager;
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.InstantLoginPreferences;
import com.dorvotia.common.third_party_service.ZendeskHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppLoginHelper_Factory implements Factory<AppLoginHelper> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up only when get
   * runs and not when the factory is built.
   */
  private final Provider<WebAppRepository> webAppRepoProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<BwfNewRepository> bwfNewRepoProvider;

  private final Provider<AppDbHelper> dbHelperProvider;

  /**
   * DpsManager_Factory in this package is a factory for this same type, built from its own three
   * providers.
   */
  private final Provider<DpsManager> dpsManagerProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private final Provider<FreshFacesDataSource> freshFacesDataSourceProvider;

  private final Provider<MatchesDataManager> matchesDataManagerProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<InstantLoginPreferences> instantLoginPrefProvider;

  private final Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider;

  private final Provider<ZendeskHelper> zendeskHelperProvider;

  /**
   * Private, so the only way to build the factory is create; it only stores the providers and
   * calls none of them.
   */
  private AppLoginHelper_Factory(Provider<WebAppRepository> webAppRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider, Provider<AppDbHelper> dbHelperProvider,
      Provider<DpsManager> dpsManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<FreshFacesDataSource> freshFacesDataSourceProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider,
      Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider,
      Provider<ZendeskHelper> zendeskHelperProvider) {
    this.webAppRepoProvider = webAppRepoProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.bwfNewRepoProvider = bwfNewRepoProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.dpsManagerProvider = dpsManagerProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.freshFacesDataSourceProvider = freshFacesDataSourceProvider;
    this.matchesDataManagerProvider = matchesDataManagerProvider;
    this.prefProvider = prefProvider;
    this.instantLoginPrefProvider = instantLoginPrefProvider;
    this.discountPaywallCountdownHelperProvider = discountPaywallCountdownHelperProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
  }

  @Override
  public AppLoginHelper get() {
    // Calls each provider's get exactly once per call, in the same order as the newInstance
    // parameters; a provider that returns new objects therefore gives each AppLoginHelper its own
    // copy of that dependency.
    return newInstance(webAppRepoProvider.get(), bwfNextRepoProvider.get(), bwfNewRepoProvider.get(), dbHelperProvider.get(), dpsManagerProvider.get(), visitorsDataManagerProvider.get(), freshFacesDataSourceProvider.get(), matchesDataManagerProvider.get(), prefProvider.get(), instantLoginPrefProvider.get(), discountPaywallCountdownHelperProvider.get(), zendeskHelperProvider.get());
  }

  /**
   * Static entry point that builds the factory once from the providers; get can then be called as
   * often as an AppLoginHelper is needed.
   */
  public static AppLoginHelper_Factory create(Provider<WebAppRepository> webAppRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider, Provider<AppDbHelper> dbHelperProvider,
      Provider<DpsManager> dpsManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<FreshFacesDataSource> freshFacesDataSourceProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider,
      Provider<DiscountPaywallCountdownHelper> discountPaywallCountdownHelperProvider,
      Provider<ZendeskHelper> zendeskHelperProvider) {
    return new AppLoginHelper_Factory(webAppRepoProvider, bwfNextRepoProvider, bwfNewRepoProvider, dbHelperProvider, dpsManagerProvider, visitorsDataManagerProvider, freshFacesDataSourceProvider, matchesDataManagerProvider, prefProvider, instantLoginPrefProvider, discountPaywallCountdownHelperProvider, zendeskHelperProvider);
  }

  /**
   * Builds an AppLoginHelper from values that are already resolved, bypassing the providers, for
   * callers that already hold all twelve dependencies.
   */
  public static AppLoginHelper newInstance(WebAppRepository webAppRepo,
      BwfNextRepository bwfNextRepo, BwfNewRepository bwfNewRepo, AppDbHelper dbHelper,
      DpsManager dpsManager, VisitorsDataManager visitorsDataManager,
      FreshFacesDataSource freshFacesDataSource, MatchesDataManager matchesDataManager,
      AppPref pref, InstantLoginPreferences instantLoginPref,
      DiscountPaywallCountdownHelper discountPaywallCountdownHelper,
      ZendeskHelper zendeskHelper) {
    // Each of the twelve parameters has a distinct declared type, so swapping two arguments fails
    // to compile unless one type is assignable to the other.
    return new AppLoginHelper(webAppRepo, bwfNextRepo, bwfNewRepo, dbHelper, dpsManager, visitorsDataManager, freshFacesDataSource, matchesDataManager, pref, instantLoginPref, discountPaywallCountdownHelper, zendeskHelper);
  }
}
