/*
 * Builds SnapMatchViewModel objects for Dagger. The create method stores a repository provider and
 * a preference provider, and each get pulls one value from each and passes them to newInstance.
 */
package com.dorvotia.common.feature_snap_match;

import com.dorvotia.common.api.repository.SnapMatchRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SnapMatchViewModel_Factory implements Factory<SnapMatchViewModel> {
  private final Provider<SnapMatchRepository> repositoryProvider;

  private final Provider<AppPref> prefProvider;

  private SnapMatchViewModel_Factory(Provider<SnapMatchRepository> repositoryProvider,
      Provider<AppPref> prefProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SnapMatchViewModel get() {
    // Providers are read on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get(), prefProvider.get());
  }

  public static SnapMatchViewModel_Factory create(
      Provider<SnapMatchRepository> repositoryProvider, Provider<AppPref> prefProvider) {
    return new SnapMatchViewModel_Factory(repositoryProvider, prefProvider);
  }

  /**
   * Static, so code holding resolved dependencies can construct the view model directly.
   */
  public static SnapMatchViewModel newInstance(SnapMatchRepository repository, AppPref pref) {
    return new SnapMatchViewModel(repository, pref);
  }
}
