/*
 * Builds SensitiveContentPreferences for Dagger from a SharedPreferences provider. create stores
 * the provider, get resolves it, and newInstance passes the value to the constructor.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SensitiveContentPreferences_Factory implements Factory<SensitiveContentPreferences> {
  private final Provider<SharedPreferences> prefProvider;

  private SensitiveContentPreferences_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public SensitiveContentPreferences get() {
    // Each call creates a new SensitiveContentPreferences; objects built from the same
    // SharedPreferences see the same stored values.
    return newInstance(prefProvider.get());
  }

  public static SensitiveContentPreferences_Factory create(Provider<SharedPreferences> prefProvider) {
    return new SensitiveContentPreferences_Factory(prefProvider);
  }

  public static SensitiveContentPreferences newInstance(SharedPreferences pref) {
    return new SensitiveContentPreferences(pref);
  }
}
