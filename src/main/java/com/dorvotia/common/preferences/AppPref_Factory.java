/*
 * Builds AppPref for Dagger from a SharedPreferences provider through create, get and newInstance.
 * The module-based AppPref factory in this package builds the same type from a Context instead.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppPref_Factory implements Factory<AppPref> {
  private final Provider<SharedPreferences> prefProvider;

  private AppPref_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public AppPref get() {
    // Each call creates a new AppPref over the SharedPreferences the provider returns.
    return newInstance(prefProvider.get());
  }

  public static AppPref_Factory create(Provider<SharedPreferences> prefProvider) {
    return new AppPref_Factory(prefProvider);
  }

  public static AppPref newInstance(SharedPreferences pref) {
    return new AppPref(pref);
  }
}
