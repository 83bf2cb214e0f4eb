/*
 * Builds AcceptSnapMatchViewModel objects for Dagger from a single SnapMatchRepository provider.
 * The create method stores the provider, and each get resolves it and hands the result to
 * newInstance.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request;

import com.dorvotia.common.api.repository.SnapMatchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AcceptSnapMatchViewModel_Factory implements Factory<AcceptSnapMatchViewModel> {
  private final Provider<SnapMatchRepository> smRepoProvider;

  private AcceptSnapMatchViewModel_Factory(Provider<SnapMatchRepository> smRepoProvider) {
    this.smRepoProvider = smRepoProvider;
  }

  @Override
  public AcceptSnapMatchViewModel get() {
    // Resolves the repository on every call, and each call constructs a new view model.
    return newInstance(smRepoProvider.get());
  }

  public static AcceptSnapMatchViewModel_Factory create(
      Provider<SnapMatchRepository> smRepoProvider) {
    return new AcceptSnapMatchViewModel_Factory(smRepoProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static AcceptSnapMatchViewModel newInstance(SnapMatchRepository smRepo) {
    return new AcceptSnapMatchViewModel(smRepo);
  }
}
