/*
 * Builds ProfileCreationViewModel objects for Dagger. The create method stores four providers, and
 * each get call asks every provider for a value and passes them to newInstance, which calls the
 * constructor. Because only providers are held, no dependency is resolved until a view model is
 * actually requested.
 */
package com.dorvotia.common.feature_profile_creation;

import android.content.Context;

import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.ProfileCreationPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCreationViewModel_Factory implements Factory<ProfileCreationViewModel> {
  /**
   * The four providers line up one-to-one with the view model's constructor parameters, and get
   * reads them in that same order.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<ProfileCreationPref> profileCreationPrefProvider;

  private ProfileCreationViewModel_Factory(Provider<Context> appContextProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<AppPref> prefProvider,
      Provider<ProfileCreationPref> profileCreationPrefProvider) {
    this.appContextProvider = appContextProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.prefProvider = prefProvider;
    this.profileCreationPrefProvider = profileCreationPrefProvider;
  }

  @Override
  public ProfileCreationViewModel get() {
    // Every call builds a new view model. Whether the context, repository and preference objects
    // are shared is decided by the providers, not here.
    return newInstance(appContextProvider.get(), bwfNextRepoProvider.get(), prefProvider.get(), profileCreationPrefProvider.get());
  }

  public static ProfileCreationViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<BwfNextRepository> bwfNextRepoProvider,
      Provider<AppPref> prefProvider, Provider<ProfileCreationPref> profileCreationPrefProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new ProfileCreationViewModel_Factory(appContextProvider, bwfNextRepoProvider, prefProvider, profileCreationPrefProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static ProfileCreationViewModel newInstance(Context appContext,
      BwfNextRepository bwfNextRepo, AppPref pref, ProfileCreationPref profileCreationPref) {
    return new ProfileCreationViewModel(appContext, bwfNextRepo, pref, profileCreationPref);
  }
}
