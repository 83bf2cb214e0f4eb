/*
 * Builds EditProfileViewModel instances for Dagger. create stores three providers. Each get call
 * asks every provider for its value and passes the three values to newInstance, which calls the
 * view model constructor in the order web-app repository, BwfNext repository, DpsManager.
 */
package com.dorvotia.common.feature_edit_profile;

import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.DpsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<DpsManager> dpsManagerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private EditProfileViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<DpsManager> dpsManagerProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.dpsManagerProvider = dpsManagerProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The providers are read here rather than in create, so dependencies are resolved each time a
    // view model is requested.
    return newInstance(webappRepoProvider.get(), bwfNextRepoProvider.get(), dpsManagerProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider,
      Provider<DpsManager> dpsManagerProvider) {
    return new EditProfileViewModel_Factory(webappRepoProvider, bwfNextRepoProvider, dpsManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without any
   * providers.
   */
  public static EditProfileViewModel newInstance(WebAppRepository webappRepo,
      BwfNextRepository bwfNextRepo, DpsManager dpsManager) {
    return new EditProfileViewModel(webappRepo, bwfNextRepo, dpsManager);
  }
}
