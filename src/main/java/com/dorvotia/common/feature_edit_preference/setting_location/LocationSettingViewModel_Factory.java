/*
 * Builds LocationSettingViewModel instances for Dagger. Each get() call takes a WebAppRepository
 * and a DpsManager from the two stored providers and passes them, in that order, to the view
 * model's constructor through newInstance. Whether view models share those dependencies depends on
 * how the providers are scoped, not on this class.
 */
package com.dorvotia.common.feature_edit_preference.setting_location;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.DpsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettingViewModel_Factory implements Factory<LocationSettingViewModel> {
  private final Provider<WebAppRepository> webAppRepositoryProvider;

  private final Provider<DpsManager> dpsManagerProvider;

  public LocationSettingViewModel_Factory(Provider<WebAppRepository> webAppRepositoryProvider,
      Provider<DpsManager> dpsManagerProvider) {
    this.webAppRepositoryProvider = webAppRepositoryProvider;
    this.dpsManagerProvider = dpsManagerProvider;
  }

  @Override
  public LocationSettingViewModel get() {
    // Both providers are asked on every call, and the new view model is not cached here, so each
    // call returns a fresh instance.
    return newInstance(webAppRepositoryProvider.get(), dpsManagerProvider.get());
  }

  public static LocationSettingViewModel_Factory create(
      Provider<WebAppRepository> webAppRepositoryProvider,
      Provider<DpsManager> dpsManagerProvider) {
    return new LocationSettingViewModel_Factory(webAppRepositoryProvider, dpsManagerProvider);
  }

  public static LocationSettingViewModel newInstance(WebAppRepository webAppRepository,
      DpsManager dpsManager) {
    return new LocationSettingViewModel(webAppRepository, dpsManager);
  }
}
