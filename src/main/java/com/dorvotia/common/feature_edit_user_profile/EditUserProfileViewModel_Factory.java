/*
 * Creates EditUserProfileViewModel objects from four stored providers. Each get() asks every
 * provider for a value and forwards the WebAppRepository, BwfNextRepository, DpsManager and
 * AppDbHelper, in that order, to the constructor through newInstance. create() is the static way
 * to build the factory. Callers that already hold all four dependencies can use newInstance and
 * skip the providers.
 */
package com.dorvotia.common.feature_edit_user_profile;

import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.database.AppDbHelper;
import com.dorvotia.common.managers.DpsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserProfileViewModel_Factory implements Factory<EditUserProfileViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<DpsManager> dpsManagerProvider;

  private final Provider<AppDbHelper> dbHelperProvider;

  public EditUserProfileViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<DpsManager> dpsManagerProvider,
      Provider<AppDbHelper> dbHelperProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.dpsManagerProvider = dpsManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public EditUserProfileViewModel get() {
    // Each call queries all four providers again and builds a new view model. The argument order
    // must match the constructor's parameter order.
    return newInstance(webappRepoProvider.get(), bwfNextRepoProvider.get(), dpsManagerProvider.get(), dbHelperProvider.get());
  }

  public static EditUserProfileViewModel_Factory create(
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<DpsManager> dpsManagerProvider,
      Provider<AppDbHelper> dbHelperProvider) {
    return new EditUserProfileViewModel_Factory(webappRepoProvider, bwfNextRepoProvider, dpsManagerProvider, dbHelperProvider);
  }

  /**
   * Performs no null checks; the arguments go straight to the constructor.
   */
  public static EditUserProfileViewModel newInstance(WebAppRepository webappRepo,
      BwfNextRepository bwfNextRepo, DpsManager dpsManager, AppDbHelper dbHelper) {
    return new EditUserProfileViewModel(webappRepo, bwfNextRepo, dpsManager, dbHelper);
  }
}
