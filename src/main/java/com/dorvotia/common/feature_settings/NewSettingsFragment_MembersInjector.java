/*
 * Fills a NewSettingsFragment's web app repository, BWF repository and login helper fields from
 * Dagger providers. The constructor or create keeps one provider per dependency. injectMembers
 * then calls get on each provider and passes the value to the matching static setter, which writes
 * the fragment field directly. The static setters can also be called alone with a value already in
 * hand.
 */
package com.dorvotia.common.feature_settings;

import com.dorvotia.common.api.repository.BwfNewRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.AppLoginHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSettingsFragment_MembersInjector implements MembersInjector<NewSettingsFragment> {
  private final Provider<WebAppRepository> webAppRepoProvider;

  private final Provider<BwfNewRepository> bwfNewRepoProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  public NewSettingsFragment_MembersInjector(
      Provider<WebAppRepository> webAppRepoProvider,
      Provider<BwfNewRepository> bwfNewRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    this.webAppRepoProvider = webAppRepoProvider;
    this.bwfNewRepoProvider = bwfNewRepoProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
  }

  public static MembersInjector<NewSettingsFragment> create(
      Provider<WebAppRepository> webAppRepoProvider, Provider<BwfNewRepository> bwfNewRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    return new NewSettingsFragment_MembersInjector(webAppRepoProvider, bwfNewRepoProvider, appLoginHelperProvider);
  }

  @Override
  public void injectMembers(NewSettingsFragment instance) {
    // Each get runs only when injection happens, so each provider's scope decides whether the
    // fragment gets a shared or a new instance.
    injectWebAppRepo(instance, webAppRepoProvider.get());
    injectBwfNewRepo(instance, bwfNewRepoProvider.get());
    injectAppLoginHelper(instance, appLoginHelperProvider.get());
  }

  public static void injectWebAppRepo(NewSettingsFragment instance, WebAppRepository webAppRepo) {
    // Assigns the field directly, so the fragment's fields must stay non-private and in this
    // package.
    instance.webAppRepo = webAppRepo;
  }

  public static void injectBwfNewRepo(NewSettingsFragment instance, BwfNewRepository bwfNewRepo) {
    instance.bwfNewRepo = bwfNewRepo;
  }

  public static void injectAppLoginHelper(NewSettingsFragment instance,
      AppLoginHelper appLoginHelper) {
    instance.appLoginHelper = appLoginHelper;
  }
}
