/*
 * Builds VerificationViewModel objects for Dagger from a WebAppRepository provider. create stores
 * the provider. get reads it and hands the value to newInstance, which calls the constructor.
 */
package com.dorvotia.common.feature_verification;

import com.dorvotia.common.api.repository.WebAppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private VerificationViewModel_Factory(Provider<WebAppRepository> webappRepoProvider) {
    this.webappRepoProvider = webappRepoProvider;
  }

  @Override
  public VerificationViewModel get() {
    // The repository is obtained on each get call, and each call yields a new view model.
    return newInstance(webappRepoProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<WebAppRepository> webappRepoProvider) {
    return new VerificationViewModel_Factory(webappRepoProvider);
  }

  public static VerificationViewModel newInstance(WebAppRepository webappRepo) {
    return new VerificationViewModel(webappRepo);
  }
}
