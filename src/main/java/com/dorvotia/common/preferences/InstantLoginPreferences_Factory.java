/*
 * Builds InstantLoginPreferences for Dagger around a SharedPreferences provider. create stores the
 * provider, get resolves it, and newInstance calls the constructor with the result.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstantLoginPreferences_Factory implements Factory<InstantLoginPreferences> {
  private final Provider<SharedPreferences> prefProvider;

  private InstantLoginPreferences_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public InstantLoginPreferences get() {
    // Each call returns a new InstantLoginPreferences; objects built from the same
    // SharedPreferences read and write the same stored values.
    return newInstance(prefProvider.get());
  }

  public static InstantLoginPreferences_Factory create(Provider<SharedPreferences> prefProvider) {
    return new InstantLoginPreferences_Factory(prefProvider);
  }

  public static InstantLoginPreferences newInstance(SharedPreferences pref) {
    return new InstantLoginPreferences(pref);
  }
}
