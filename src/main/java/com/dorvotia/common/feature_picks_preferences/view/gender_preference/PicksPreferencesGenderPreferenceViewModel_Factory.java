/*
 * Builds the gender preference view model for Dagger. create wraps a provider of the web app
 * repository. Each get call pulls a repository from that provider and passes it to newInstance,
 * which calls the constructor directly. The provider itself is stored and asked again on every
 * get.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference;

import com.dorvotia.common.api.repository.WebAppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PicksPreferencesGenderPreferenceViewModel_Factory implements Factory<PicksPreferencesGenderPreferenceViewModel> {
  private final Provider<WebAppRepository> webappRepositoryProvider;

  private PicksPreferencesGenderPreferenceViewModel_Factory(
      Provider<WebAppRepository> webappRepositoryProvider) {
    this.webappRepositoryProvider = webappRepositoryProvider;
  }

  @Override
  public PicksPreferencesGenderPreferenceViewModel get() {
    return newInstance(webappRepositoryProvider.get());
  }

  public static PicksPreferencesGenderPreferenceViewModel_Factory create(
      Provider<WebAppRepository> webappRepositoryProvider) {
    return new PicksPreferencesGenderPreferenceViewModel_Factory(webappRepositoryProvider);
  }

  public static PicksPreferencesGenderPreferenceViewModel newInstance(
      WebAppRepository webappRepository) {
    return new PicksPreferencesGenderPreferenceViewModel(webappRepository);
  }
}
