/*
 * Fills the webappRepo and pref fields of a SendFlirtMessageV3Fragment that already exists.
 * injectMembers takes one value from each stored provider and writes it through the matching
 * static helper. The helpers assign the fields directly, so the fields must be visible to this
 * package. This class leaves them unset until injectMembers runs.
 */
package com.dorvotia.common.feature_flirt;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendFlirtMessageV3Fragment_MembersInjector implements MembersInjector<SendFlirtMessageV3Fragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  public SendFlirtMessageV3Fragment_MembersInjector(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SendFlirtMessageV3Fragment> create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    return new SendFlirtMessageV3Fragment_MembersInjector(webappRepoProvider, prefProvider);
  }

  @Override
  public void injectMembers(SendFlirtMessageV3Fragment instance) {
    // The provider order decides which get() runs first, and each call fetches its values again.
    injectWebappRepo(instance, webappRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Overwrites whatever the field already holds, with no null check.
   */
  public static void injectWebappRepo(SendFlirtMessageV3Fragment instance,
      WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }

  public static void injectPref(SendFlirtMessageV3Fragment instance, AppPref pref) {
    instance.pref = pref;
  }
}
