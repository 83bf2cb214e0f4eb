/*
 * Fills the webappRepo and pref fields of an already constructed SendFlirtFragment from two
 * providers captured at creation. injectMembers resolves each provider and hands the value to a
 * static setter, which other code may also call on its own.
 */
package com.dorvotia.common.feature_flirt;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SendFlirtFragment_MembersInjector implements MembersInjector<SendFlirtFragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private SendFlirtFragment_MembersInjector(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public void injectMembers(SendFlirtFragment instance) {
    // webappRepo is set before pref. Each get() may return a new or a shared instance, depending
    // on how that binding is scoped.
    injectWebappRepo(instance, webappRepoProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static MembersInjector<SendFlirtFragment> create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider) {
    return new SendFlirtFragment_MembersInjector(webappRepoProvider, prefProvider);
  }

  /**
   * Writes the field directly, so it cannot be private. No null check is made on either argument.
   */
  public static void injectWebappRepo(SendFlirtFragment instance, WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }

  public static void injectPref(SendFlirtFragment instance, AppPref pref) {
    instance.pref = pref;
  }
}
