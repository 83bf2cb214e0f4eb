/*
 * Fills the six injected fields of a ProfileCardParentView from providers supplied when the
 * injector is built. create() is the only way to build one, since the constructor is private.
 * injectMembers() then asks each provider for a value and writes it through the matching static
 * inject method. Those static methods also work alone, to set one field without a provider.
 */
package com.dorvotia.common.component_profile_card_view.card_view;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_hot_picks.HotPicksDataManager;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.SensitiveContentPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileCardParentView_MembersInjector implements MembersInjector<ProfileCardParentView> {
  private final Provider<DpsManager> picksManagerProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private final Provider<HotPicksDataManager> hotPicksDataManagerProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<SensitiveContentPreferences> sensitiveContentPrefProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  /**
   * Providers are stored as given and not called here, so no dependency is created until
   * injectMembers() runs.
   */
  private ProfileCardParentView_MembersInjector(Provider<DpsManager> picksManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<HotPicksDataManager> hotPicksDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<SensitiveContentPreferences> sensitiveContentPrefProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    this.picksManagerProvider = picksManagerProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.hotPicksDataManagerProvider = hotPicksDataManagerProvider;
    this.prefProvider = prefProvider;
    this.sensitiveContentPrefProvider = sensitiveContentPrefProvider;
    this.webappRepoProvider = webappRepoProvider;
  }

  /**
   * Calls get() on each provider once per injected instance, in a fixed order from picksManager to
   * webappRepo. Whatever a provider returns, null included, is written as is, and an exception
   * from one get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(ProfileCardParentView instance) {
    injectPicksManager(instance, picksManagerProvider.get());
    injectVisitorsDataManager(instance, visitorsDataManagerProvider.get());
    injectHotPicksDataManager(instance, hotPicksDataManagerProvider.get());
    injectPref(instance, prefProvider.get());
    injectSensitiveContentPref(instance, sensitiveContentPrefProvider.get());
    injectWebappRepo(instance, webappRepoProvider.get());
  }

  /**
   * The argument order must match the constructor's; all six provider types differ, so a
   * misordered call fails to compile rather than swapping fields.
   */
  public static MembersInjector<ProfileCardParentView> create(
      Provider<DpsManager> picksManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<HotPicksDataManager> hotPicksDataManagerProvider, Provider<AppPref> prefProvider,
      Provider<SensitiveContentPreferences> sensitiveContentPrefProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    return new ProfileCardParentView_MembersInjector(picksManagerProvider, visitorsDataManagerProvider, hotPicksDataManagerProvider, prefProvider, sensitiveContentPrefProvider, webappRepoProvider);
  }

  /**
   * Each static setter assigns the field directly, so ProfileCardParentView must keep these fields
   * non-private and in this package; renaming or making one private breaks this class at compile
   * time.
   */
  public static void injectPicksManager(ProfileCardParentView instance, DpsManager picksManager) {
    instance.picksManager = picksManager;
  }

  public static void injectVisitorsDataManager(ProfileCardParentView instance,
      VisitorsDataManager visitorsDataManager) {
    instance.visitorsDataManager = visitorsDataManager;
  }

  public static void injectHotPicksDataManager(ProfileCardParentView instance,
      HotPicksDataManager hotPicksDataManager) {
    instance.hotPicksDataManager = hotPicksDataManager;
  }

  public static void injectPref(ProfileCardParentView instance, AppPref pref) {
    instance.pref = pref;
  }

  public static void injectSensitiveContentPref(ProfileCardParentView instance,
      SensitiveContentPreferences sensitiveContentPref) {
    instance.sensitiveContentPref = sensitiveContentPref;
  }

  public static void injectWebappRepo(ProfileCardParentView instance, WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }
}
