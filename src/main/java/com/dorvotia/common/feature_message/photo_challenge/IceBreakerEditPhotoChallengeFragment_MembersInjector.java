/*
 * Fills four fields of an existing IceBreakerEditPhotoChallengeFragment from Dagger providers.
 * create stores the providers, and injectMembers then calls get on each one and passes the result
 * to a static setter for its field, in the order smRepo, webappRepo, bwfNextRepo, pref. The static
 * setters write directly to the fragment's fields, so those fields must be visible within this
 * package. Each setter can also be called alone to set one field without any providers.
 */
package com.dorvotia.common.feature_message.photo_challenge;

import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.api.repository.SnapMatchRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IceBreakerEditPhotoChallengeFragment_MembersInjector implements MembersInjector<IceBreakerEditPhotoChallengeFragment> {
  private final Provider<SnapMatchRepository> smRepoProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<AppPref> prefProvider;

  private IceBreakerEditPhotoChallengeFragment_MembersInjector(
      Provider<SnapMatchRepository> smRepoProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<AppPref> prefProvider) {
    this.smRepoProvider = smRepoProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.prefProvider = prefProvider;
  }

  /**
   * Values are fetched at injection time, so a second call replaces all four fields with whatever
   * the providers return at that moment. Until this runs, the fragment's fields are not set.
   */
  @Override
  public void injectMembers(IceBreakerEditPhotoChallengeFragment instance) {
    injectSmRepo(instance, smRepoProvider.get());
    injectWebappRepo(instance, webappRepoProvider.get());
    injectBwfNextRepo(instance, bwfNextRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until injectMembers.
   */
  public static MembersInjector<IceBreakerEditPhotoChallengeFragment> create(
      Provider<SnapMatchRepository> smRepoProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<AppPref> prefProvider) {
    return new IceBreakerEditPhotoChallengeFragment_MembersInjector(smRepoProvider, webappRepoProvider, bwfNextRepoProvider, prefProvider);
  }

  /**
   * Assigns directly with no null check, so a null argument leaves the field null.
   */
  public static void injectSmRepo(IceBreakerEditPhotoChallengeFragment instance,
      SnapMatchRepository smRepo) {
    instance.smRepo = smRepo;
  }

  public static void injectWebappRepo(IceBreakerEditPhotoChallengeFragment instance,
      WebAppRepository webappRepo) {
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
