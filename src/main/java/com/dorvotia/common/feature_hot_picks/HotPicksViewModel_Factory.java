/*
 * Supplies HotPicksViewModel objects to Dagger. create keeps three providers without resolving
 * them. Each get pulls AppPref, HotPicksDataManager and WebAppRepository, in that order, and hands
 * them to newInstance.
 */
package com.dorvotia.common.feature_hot_picks;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HotPicksViewModel_Factory implements Factory<HotPicksViewModel> {
  private final Provider<AppPref> prefProvider;

  private final Provider<HotPicksDataManager> hotPicksManagerProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private HotPicksViewModel_Factory(Provider<AppPref> prefProvider,
      Provider<HotPicksDataManager> hotPicksManagerProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    this.prefProvider = prefProvider;
    this.hotPicksManagerProvider = hotPicksManagerProvider;
    this.webappRepoProvider = webappRepoProvider;
  }

  @Override
  public HotPicksViewModel get() {
    // The manager provider is resolved on every call, so view models share a HotPicksDataManager
    // only if that provider is scoped. The argument order must match the newInstance parameters.
    return newInstance(prefProvider.get(), hotPicksManagerProvider.get(), webappRepoProvider.get());
  }

  public static HotPicksViewModel_Factory create(Provider<AppPref> prefProvider,
      Provider<HotPicksDataManager> hotPicksManagerProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    return new HotPicksViewModel_Factory(prefProvider, hotPicksManagerProvider, webappRepoProvider);
  }

  public static HotPicksViewModel newInstance(AppPref pref, HotPicksDataManager hotPicksManager,
      WebAppRepository webappRepo) {
    return new HotPicksViewModel(pref, hotPicksManager, webappRepo);
  }
}
