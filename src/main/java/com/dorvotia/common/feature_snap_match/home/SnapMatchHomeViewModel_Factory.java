/*
 * Builds SnapMatchHomeViewModel instances for Dagger. create stores the two providers once. Each
 * get call then pulls a repository and an AppPref from those providers and passes both to
 * newInstance, which simply calls the view model constructor.
 */
package com.dorvotia.common.feature_snap_match.home;

import com.dorvotia.common.api.repository.SnapMatchRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SnapMatchHomeViewModel_Factory implements Factory<SnapMatchHomeViewModel> {
  private final Provider<SnapMatchRepository> smRepoProvider;

  private final Provider<AppPref> prefProvider;

  private SnapMatchHomeViewModel_Factory(Provider<SnapMatchRepository> smRepoProvider,
      Provider<AppPref> prefProvider) {
    this.smRepoProvider = smRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SnapMatchHomeViewModel get() {
    // Both providers are queried on every call, so whether two view models share a repository or
    // preference object depends only on how those providers are scoped.
    return newInstance(smRepoProvider.get(), prefProvider.get());
  }

  public static SnapMatchHomeViewModel_Factory create(
      Provider<SnapMatchRepository> smRepoProvider, Provider<AppPref> prefProvider) {
    return new SnapMatchHomeViewModel_Factory(smRepoProvider, prefProvider);
  }

  public static SnapMatchHomeViewModel newInstance(SnapMatchRepository smRepo, AppPref pref) {
    return new SnapMatchHomeViewModel(smRepo, pref);
  }
}
