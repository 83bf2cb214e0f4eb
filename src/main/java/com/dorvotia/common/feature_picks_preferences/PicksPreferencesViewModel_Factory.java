/*
 * Builds PicksPreferencesViewModel instances for Dagger. create stores four providers, one of them
 * supplying a PicksPreferencesDataManager, itself built by its own factory from an AppPref. get
 * resolves all four and passes them to newInstance, which calls the constructor.
 */
package com.dorvotia.common.feature_picks_preferences;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PicksPreferencesViewModel_Factory implements Factory<PicksPreferencesViewModel> {
  private final Provider<PicksPreferencesDataManager> helperProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<WebAppRepository> repositoryProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  /**
   * Private so instances come only through create; nothing is resolved here, so lookups wait until
   * get.
   */
  private PicksPreferencesViewModel_Factory(Provider<PicksPreferencesDataManager> helperProvider,
      Provider<AppPref> prefProvider, Provider<WebAppRepository> repositoryProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.helperProvider = helperProvider;
    this.prefProvider = prefProvider;
    this.repositoryProvider = repositoryProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public PicksPreferencesViewModel get() {
    // Each call resolves all providers again and constructs a new view model; the helper, pref,
    // repository, rating source order must match newInstance and the constructor, because the
    // values are passed positionally.
    return newInstance(helperProvider.get(), prefProvider.get(), repositoryProvider.get(), ratingPromptDataSourceProvider.get());
  }

  public static PicksPreferencesViewModel_Factory create(
      Provider<PicksPreferencesDataManager> helperProvider, Provider<AppPref> prefProvider,
      Provider<WebAppRepository> repositoryProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new PicksPreferencesViewModel_Factory(helperProvider, prefProvider, repositoryProvider, ratingPromptDataSourceProvider);
  }

  public static PicksPreferencesViewModel newInstance(PicksPreferencesDataManager helper,
      AppPref pref, WebAppRepository repository, RatingPromptDataSource ratingPromptDataSource) {
    return new PicksPreferencesViewModel(helper, pref, repository, ratingPromptDataSource);
  }
}
