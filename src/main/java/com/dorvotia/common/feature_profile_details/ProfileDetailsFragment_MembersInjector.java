/*
 * Fills the two dependency fields of a ProfileDetailsFragment. create stores one Provider per
 * dependency. injectMembers then asks each Provider for a value and passes it to a static setter
 * that writes straight into the fragment's field, WebAppRepository first and DpsManager second.
 * The static setters can also be called directly with ready values, with no providers involved.
 */
package com.dorvotia.common.feature_profile_details;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.DpsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<DpsManager> dpsManagerProvider;

  private ProfileDetailsFragment_MembersInjector(Provider<WebAppRepository> webappRepoProvider,
      Provider<DpsManager> dpsManagerProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.dpsManagerProvider = dpsManagerProvider;
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    // Providers are asked again on every injectMembers call, so whether a fragment gets a shared
    // or a fresh object depends on the binding behind each provider.
    injectWebappRepo(instance, webappRepoProvider.get());
    injectDpsManager(instance, dpsManagerProvider.get());
  }

  public static MembersInjector<ProfileDetailsFragment> create(
      Provider<WebAppRepository> webappRepoProvider, Provider<DpsManager> dpsManagerProvider) {
    return new ProfileDetailsFragment_MembersInjector(webappRepoProvider, dpsManagerProvider);
  }

  public static void injectWebappRepo(ProfileDetailsFragment instance,
      WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }

  public static void injectDpsManager(ProfileDetailsFragment instance, DpsManager dpsManager) {
    instance.dpsManager = dpsManager;
  }
}
