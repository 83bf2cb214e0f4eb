/*
 * Fills the webAppRepo and pref fields of a MeFragment that already exists, using two Dagger
 * providers. The constructor or create stores the providers. injectMembers then takes one value
 * from each provider and passes it to the matching static setter. Each setter writes the field
 * directly, so both fields must be visible from this package. The setters can also be called on
 * their own with instances the caller already holds.
 */
package com.dorvotia.common.feature_account_profile;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<WebAppRepository> webAppRepoProvider;

  private final Provider<AppPref> prefProvider;

  public MeFragment_MembersInjector(Provider<WebAppRepository> webAppRepoProvider,
      Provider<AppPref> prefProvider) {
    this.webAppRepoProvider = webAppRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<WebAppRepository> webAppRepoProvider,
      Provider<AppPref> prefProvider) {
    return new MeFragment_MembersInjector(webAppRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // The providers are queried again on every injectMembers call, so the provider's scope decides
    // whether two fragments share a repository or get separate ones.
    injectWebAppRepo(instance, webAppRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static void injectWebAppRepo(MeFragment instance, WebAppRepository webAppRepo) {
    instance.webAppRepo = webAppRepo;
  }

  public static void injectPref(MeFragment instance, AppPref pref) {
    instance.pref = pref;
  }
}
