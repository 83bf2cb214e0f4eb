/*
 * Builds RuntimePermissionPref for Dagger around a SharedPreferences provider. create stores the
 * provider, get resolves it on each call, and newInstance passes the value to the constructor.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RuntimePermissionPref_Factory implements Factory<RuntimePermissionPref> {
  private final Provider<SharedPreferences> prefProvider;

  private RuntimePermissionPref_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public RuntimePermissionPref get() {
    // Each call creates a separate RuntimePermissionPref over the SharedPreferences the provider
    // returns at that moment.
    return newInstance(prefProvider.get());
  }

  public static RuntimePermissionPref_Factory create(Provider<SharedPreferences> prefProvider) {
    return new RuntimePermissionPref_Factory(prefProvider);
  }

  public static RuntimePermissionPref newInstance(SharedPreferences pref) {
    return new RuntimePermissionPref(pref);
  }
}
