/*
 * Fills three fields of an already created IceBreakerEditPhotoChallengeFragment: a
 * WebAppRepository, a BwfNextRepository and an AppPref. create stores one provider per dependency.
 * injectMembers then asks each provider for a value and hands it to the matching static inject
 * method, which writes straight into the fragment's field. The static methods can also be called
 * on their own, so a field can be set without any provider.
 */
package com.dorvotia.common.feature_message_thread.photo_challenge;

import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IceBreakerEditPhotoChallengeFragment_MembersInjector implements MembersInjector<IceBreakerEditPhotoChallengeFragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<AppPref> prefProvider;

  private IceBreakerEditPhotoChallengeFragment_MembersInjector(
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public void injectMembers(IceBreakerEditPhotoChallengeFragment instance) {
    injectWebappRepo(instance, webappRepoProvider.get());
    injectBwfNextRepo(instance, bwfNextRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static MembersInjector<IceBreakerEditPhotoChallengeFragment> create(
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<AppPref> prefProvider) {
    return new IceBreakerEditPhotoChallengeFragment_MembersInjector(webappRepoProvider, bwfNextRepoProvider, prefProvider);
  }

  public static void injectWebappRepo(IceBreakerEditPhotoChallengeFragment instance,
      WebAppRepository webappRepo) {
    // Assigns the field directly, so the fragment's field must be visible to this package and
    // cannot be private.
    instance.webappRepo = webappRepo;
  }

  public static void injectBwfNextRepo(IceBreakerEditPhotoChallengeFragment instance,
      BwfNextRepository bwfNextRepo) {
    instance.bwfNextRepo = bwfNextRepo;
  }

  public static void injectPref(IceBreakerEditPhotoChallengeFragment instance, AppPref pref) {
    instance.pref = pref;
  }
}
