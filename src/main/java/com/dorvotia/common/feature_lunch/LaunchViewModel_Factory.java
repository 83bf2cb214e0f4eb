/*
 * Builds LaunchViewModel instances from eleven providers, one for each constructor argument. The
 * arguments cover three preference stores, three repositories, a database helper, a login helper,
 * two data sources and zendeskHelper. create captures the providers without resolving any of them.
 * get() resolves all eleven on every call and passes them to newInstance, which runs the
 * constructor, so each get() returns a new view model. The providers keep the constructor's
 * parameter order through create, the constructor, get() and newInstance.
 */
package com.dorvotia.common.feature_lunch;

import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.SnapMatchRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.database.AppDbHelper;
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.managers.AppLoginHelper;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.InstantLoginPreferences;
import com.dorvotia.common.preferences.ProfileCreationPref;
import com.dorvotia.common.third_party_service.ZendeskHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<AppPref> prefProvider;

  private final Provider<InstantLoginPreferences> instantLoginPrefProvider;

  private final Provider<ProfileCreationPref> profileCreationPrefProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<SnapMatchRepository> smRepoProvider;

  private final Provider<BwfNewRepository> bwfNewRepoProvider;

  private final Provider<AppDbHelper> dbHelperProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private final Provider<FreshFacesDataSource> freshFacesDataSourceProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  private final Provider<ZendeskHelper> zendeskHelperProvider;

  /**
   * Private, so instances come only from create. Every argument is stored as given. A null
   * provider is not rejected here, but get() will throw a NullPointerException when it reaches
   * that provider.
   */
  private LaunchViewModel_Factory(Provider<AppPref> prefProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider,
      Provider<ProfileCreationPref> profileCreationPrefProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<SnapMatchRepository> smRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider, Provider<AppDbHelper> dbHelperProvider,
      Provider<AppLoginHelper> appLoginHelperProvider,
      Provider<FreshFacesDataSource> freshFacesDataSourceProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider,
      Provider<ZendeskHelper> zendeskHelperProvider) {
    this.prefProvider = prefProvider;
    this.instantLoginPrefProvider = instantLoginPrefProvider;
    this.profileCreationPrefProvider = profileCreationPrefProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.smRepoProvider = smRepoProvider;
    this.bwfNewRepoProvider = bwfNewRepoProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
    this.freshFacesDataSourceProvider = freshFacesDataSourceProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
  }

  @Override
  public LaunchViewModel get() {
    // Providers are called left to right in the order written, so prefProvider runs first and
    // zendeskHelperProvider last. If a provider throws, construction stops and any objects
    // resolved before it go unused.
    return newInstance(prefProvider.get(), instantLoginPrefProvider.get(),
        profileCreationPrefProvider.get(), webappRepoProvider.get(), smRepoProvider.get(),
        bwfNewRepoProvider.get(), dbHelperProvider.get(), appLoginHelperProvider.get(),
        freshFacesDataSourceProvider.get(), ratingPromptDataSourceProvider.get(),
        zendeskHelperProvider.get());
  }

  /**
   * Each parameter has a distinct Provider type, so passing two of them in swapped positions does
   * not compile. Adding a dependency means adding it at the matching position here, in the
   * constructor, in get() and in newInstance.
   */
  public static LaunchViewModel_Factory create(Provider<AppPref> prefProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider,
      Provider<ProfileCreationPref> profileCreationPrefProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<SnapMatchRepository> smRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider, Provider<AppDbHelper> dbHelperProvider,
      Provider<AppLoginHelper> appLoginHelperProvider,
      Provider<FreshFacesDataSource> freshFacesDataSourceProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider,
      Provider<ZendeskHelper> zendeskHelperProvider) {
    return new LaunchViewModel_Factory(prefProvider, instantLoginPrefProvider, profileCreationPrefProvider, webappRepoProvider, smRepoProvider, bwfNewRepoProvider, dbHelperProvider, appLoginHelperProvider, freshFacesDataSourceProvider, ratingPromptDataSourceProvider, zendeskHelperProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a LaunchViewModel directly
   * without providers. The values are passed on unchanged and in the same order.
   */
  public static LaunchViewModel newInstance(AppPref pref,
      InstantLoginPreferences instantLoginPref, ProfileCreationPref profileCreationPref,
      WebAppRepository webappRepo, SnapMatchRepository smRepo, BwfNewRepository bwfNewRepo, AppDbHelper dbHelper,
      AppLoginHelper appLoginHelper, FreshFacesDataSource freshFacesDataSource,
      RatingPromptDataSource ratingPromptDataSource, ZendeskHelper zendeskHelper) {
    return new LaunchViewModel(pref, instantLoginPref, profileCreationPref, webappRepo, smRepo, bwfNewRepo, dbHelper, appLoginHelper, freshFacesDataSource, ratingPromptDataSource, zendeskHelper);
  }
}
