/*
 * Builds SendSnapMatchRequestViewModel instances for Dagger. create stores the repository
 * provider, and each get call fetches a repository from it and hands it to newInstance, which
 * invokes the constructor.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request;

import com.dorvotia.common.api.repository.SnapMatchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendSnapMatchRequestViewModel_Factory implements Factory<SendSnapMatchRequestViewModel> {
  private final Provider<SnapMatchRepository> repositoryProvider;

  private SendSnapMatchRequestViewModel_Factory(
      Provider<SnapMatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendSnapMatchRequestViewModel get() {
    // The provider is queried per call, so each view model receives whatever repository instance
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SendSnapMatchRequestViewModel_Factory create(
      Provider<SnapMatchRepository> repositoryProvider) {
    return new SendSnapMatchRequestViewModel_Factory(repositoryProvider);
  }

  public static SendSnapMatchRequestViewModel newInstance(SnapMatchRepository repository) {
    return new SendSnapMatchRequestViewModel(repository);
  }
}
