/*
 * Fills the pref field of an FcmService. injectMembers takes an AppPref from the provider supplied
 * to create and passes it to the static injectPref, which callers can also use directly when they
 * already hold an AppPref.
 */
package com.dorvotia.common.fcm;

import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<AppPref> prefProvider;

  private FcmService_MembersInjector(Provider<AppPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public void injectMembers(FcmService instance) {
    // The provider is asked again on each call, so whether services share one AppPref depends only
    // on how the provider is scoped.
    injectPref(instance, prefProvider.get());
  }

  public static MembersInjector<FcmService> create(Provider<AppPref> prefProvider) {
    return new FcmService_MembersInjector(prefProvider);
  }

  // Assigns the field directly, so FcmService.pref must stay non-private and visible in this
  // package.
  public static void injectPref(FcmService instance, AppPref pref) {
    instance.pref = pref;
  }
}
