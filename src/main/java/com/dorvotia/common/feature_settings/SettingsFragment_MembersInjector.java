/*
 * Fills the three dependency fields of a SettingsFragment. create stores one Provider each for
 * WebAppRepository, BwfNewRepository and AppLoginHelper. injectMembers asks the providers for
 * their values in that order and passes each to a matching static setter, which writes the
 * fragment's field directly. If one provider throws, fields set before it stay assigned and later
 * ones stay unset.
 */
package com.dorvotia.common.feature_settings;

import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.AppLoginHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<WebAppRepository> webAppRepoProvider;

  private final Provider<BwfNewRepository> bwfNewRepoProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private SettingsFragment_MembersInjector(Provider<WebAppRepository> webAppRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    this.webAppRepoProvider = webAppRepoProvider;
    this.bwfNewRepoProvider = bwfNewRepoProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Order matters only when a provider fails or has side effects: the web app repository is
    // obtained first and the login helper last.
    injectWebAppRepo(instance, webAppRepoProvider.get());
    injectBwfNewRepo(instance, bwfNewRepoProvider.get());
    injectAppLoginHelper(instance, appLoginHelperProvider.get());
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<WebAppRepository> webAppRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    return new SettingsFragment_MembersInjector(webAppRepoProvider, bwfNewRepoProvider, appLoginHelperProvider);
  }

  // The setters are public and static, so a caller can inject a single field without building the
  // injector.
  public static void injectWebAppRepo(SettingsFragment instance, WebAppRepository webAppRepo) {
    instance.webAppRepo = webAppRepo;
  }

  public static void injectBwfNewRepo(SettingsFragment instance, BwfNewRepository bwfNewRepo) {
    instance.bwfNewRepo = bwfNewRepo;
  }

  public static void injectAppLoginHelper(SettingsFragment instance, AppLoginHelper appLoginHelper) {
    instance.appLoginHelper = appLoginHelper;
  }
}
