/*
 * Fills two fields of an EditPreferencePartnerOptionsFragment that already exists: webappRepo from
 * a WebAppRepository provider and picksManager from a DpsManager provider. The constructor or
 * create captures the providers. injectMembers takes one value from each provider and assigns it
 * through the matching static setter, repository first. The setters write the fields directly and
 * can be called on their own with ready instances.
 */
package com.dorvotia.common.feature_edit_preference;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.DpsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPreferencePartnerOptionsFragment_MembersInjector implements MembersInjector<EditPreferencePartnerOptionsFragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  /**
   * Supplies the DpsManager that injectPicksManager stores in the fragment's picksManager field.
   */
  private final Provider<DpsManager> picksManagerProvider;

  public EditPreferencePartnerOptionsFragment_MembersInjector(
      Provider<WebAppRepository> webappRepoProvider, Provider<DpsManager> picksManagerProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.picksManagerProvider = picksManagerProvider;
  }

  public static MembersInjector<EditPreferencePartnerOptionsFragment> create(
      Provider<WebAppRepository> webappRepoProvider, Provider<DpsManager> picksManagerProvider) {
    return new EditPreferencePartnerOptionsFragment_MembersInjector(webappRepoProvider, picksManagerProvider);
  }

  @Override
  public void injectMembers(EditPreferencePartnerOptionsFragment instance) {
    injectWebappRepo(instance, webappRepoProvider.get());
    injectPicksManager(instance, picksManagerProvider.get());
  }

  public static void injectWebappRepo(EditPreferencePartnerOptionsFragment instance,
      WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }

  public static void injectPicksManager(EditPreferencePartnerOptionsFragment instance,
      DpsManager picksManager) {
    instance.picksManager = picksManager;
  }
}
