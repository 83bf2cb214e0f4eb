/*
 * Builds ProfileCreationPref for Dagger around a SharedPreferences provider. create stores the
 * provider, and each get call fetches a preferences object from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCreationPref_Factory implements Factory<ProfileCreationPref> {
  private final Provider<SharedPreferences> prefProvider;

  private ProfileCreationPref_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public ProfileCreationPref get() {
    // The provider is read on each call, so the scope of the SharedPreferences supplied decides
    // whether instances share storage.
    return newInstance(prefProvider.get());
  }

  public static ProfileCreationPref_Factory create(Provider<SharedPreferences> prefProvider) {
    return new ProfileCreationPref_Factory(prefProvider);
  }

  /**
   * Static, so a ProfileCreationPref can be built from an existing SharedPreferences without a
   * factory instance.
   */
  public static ProfileCreationPref newInstance(SharedPreferences pref) {
    return new ProfileCreationPref(pref);
  }
}
