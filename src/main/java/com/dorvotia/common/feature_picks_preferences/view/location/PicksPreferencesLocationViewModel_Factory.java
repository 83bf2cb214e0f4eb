/*
 * Builds the location view model for Dagger. create wraps a provider of the web app repository.
 * Each get call pulls a repository from that provider and hands it to newInstance, which calls the
 * constructor directly. The provider is stored and asked again on every get.
 */
package com.dorvotia.common.feature_picks_preferences.view.location;

import com.dorvotia.common.api.repository.WebAppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PicksPreferencesLocationViewModel_Factory implements Factory<PicksPreferencesLocationViewModel> {
  private final Provider<WebAppRepository> webappRepositoryProvider;

  private PicksPreferencesLocationViewModel_Factory(
      Provider<WebAppRepository> webappRepositoryProvider) {
    this.webappRepositoryProvider = webappRepositoryProvider;
  }

  @Override
  public PicksPreferencesLocationViewModel get() {
    return newInstance(webappRepositoryProvider.get());
  }

  public static PicksPreferencesLocationViewModel_Factory create(
      Provider<WebAppRepository> webappRepositoryProvider) {
    return new PicksPreferencesLocationViewModel_Factory(webappRepositoryProvider);
  }

  public static PicksPreferencesLocationViewModel newInstance(WebAppRepository webappRepository) {
    return new PicksPreferencesLocationViewModel(webappRepository);
  }
}
