/*
 * Builds LaunchViewModel instances for the Dagger graph from eleven dependencies: four preference
 * stores, two repositories, a database helper, a login helper, the fresh-faces and rating-prompt
 * data sources, and a Zendesk helper. create captures one provider per dependency. Each get reads
 * all eleven providers and passes the values to newInstance, which forwards them to the
 * LaunchViewModel constructor.
 */
package com.dorvotia.common.feature_launch;

import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.database.AppDbHelper;
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.managers.AppLoginHelper;
import com.dorvotia.common.preferences.AccountCreationPref;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.InstantLoginPreferences;
import com.dorvotia.common.preferences.RuntimePermissionPref;
import com.dorvotia.common.third_party_service.ZendeskHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  /**
   * Fields follow the constructor's parameter order, which get and newInstance repeat. Adding or
   * removing a dependency means updating the fields, both constructors, create, get and
   * newInstance together.
   */
  private final Provider<AppPref> prefProvider;

  private final Provider<RuntimePermissionPref> runtimePermissionPrefProvider;

  private final Provider<InstantLoginPreferences> instantLoginPrefProvider;

  private final Provider<AccountCreationPref> accountCreationPrefProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<BwfNewRepository> bwfNewRepoProvider;

  private final Provider<AppDbHelper> dbHelperProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private final Provider<FreshFacesDataSource> freshFacesDataSourceProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  private final Provider<ZendeskHelper> zendeskHelperProvider;

  /**
   * Private, so instances come only from create. It only stores the providers and resolves none of
   * them, so building the factory creates no dependencies.
   */
  private LaunchViewModel_Factory(Provider<AppPref> prefProvider,
      Provider<RuntimePermissionPref> runtimePermissionPrefProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider,
      Provider<AccountCreationPref> accountCreationPrefProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider, Provider<AppDbHelper> dbHelperProvider,
      Provider<AppLoginHelper> appLoginHelperProvider,
      Provider<FreshFacesDataSource> freshFacesDataSourceProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider,
      Provider<ZendeskHelper> zendeskHelperProvider) {
    this.prefProvider = prefProvider;
    this.runtimePermissionPrefProvider = runtimePermissionPrefProvider;
    this.instantLoginPrefProvider = instantLoginPrefProvider;
    this.accountCreationPrefProvider = accountCreationPrefProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.bwfNewRepoProvider = bwfNewRepoProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
    this.freshFacesDataSourceProvider = freshFacesDataSourceProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
  }

  @Override
  public LaunchViewModel get() {
    // All eleven providers are read on every call, in parameter order, so each get yields a new
    // LaunchViewModel. If any provider throws, no view model is created and the exception
    // propagates to the caller.
    return newInstance(prefProvider.get(), runtimePermissionPrefProvider.get(), instantLoginPrefProvider.get(), accountCreationPrefProvider.get(), webappRepoProvider.get(), bwfNewRepoProvider.get(), dbHelperProvider.get(), appLoginHelperProvider.get(), freshFacesDataSourceProvider.get(), ratingPromptDataSourceProvider.get(), zendeskHelperProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the single shared instance used by the key-module
   * provide factory, because each factory holds its own set of providers.
   */
  public static LaunchViewModel_Factory create(Provider<AppPref> prefProvider,
      Provider<RuntimePermissionPref> runtimePermissionPrefProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider,
      Provider<AccountCreationPref> accountCreationPrefProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider, Provider<AppDbHelper> dbHelperProvider,
      Provider<AppLoginHelper> appLoginHelperProvider,
      Provider<FreshFacesDataSource> freshFacesDataSourceProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider,
      Provider<ZendeskHelper> zendeskHelperProvider) {
    return new LaunchViewModel_Factory(prefProvider, runtimePermissionPrefProvider, instantLoginPrefProvider, accountCreationPrefProvider, webappRepoProvider, bwfNewRepoProvider, dbHelperProvider, appLoginHelperProvider, freshFacesDataSourceProvider, ratingPromptDataSourceProvider, zendeskHelperProvider);
  }

  /**
   * Lets callers build a LaunchViewModel from values already in hand, without providers. get
   * delegates here, so construction happens in one place.
   */
  public static LaunchViewModel newInstance(AppPref pref,
      RuntimePermissionPref runtimePermissionPref, InstantLoginPreferences instantLoginPref,
      AccountCreationPref accountCreationPref, WebAppRepository webappRepo,
      BwfNewRepository bwfNewRepo, AppDbHelper dbHelper, AppLoginHelper appLoginHelper,
      FreshFacesDataSource freshFacesDataSource,
      RatingPromptDataSource ratingPromptDataSource, ZendeskHelper zendeskHelper) {
    return new LaunchViewModel(pref, runtimePermissionPref, instantLoginPref, accountCreationPref, webappRepo, bwfNewRepo, dbHelper, appLoginHelper, freshFacesDataSource, ratingPromptDataSource, zendeskHelper);
  }
}
