/*
 * Builds AccountCreationPref for Dagger around a SharedPreferences provider. create makes the
 * factory, get resolves the SharedPreferences and passes it to newInstance, which calls the
 * constructor.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountCreationPref_Factory implements Factory<AccountCreationPref> {
  private final Provider<SharedPreferences> prefProvider;

  private AccountCreationPref_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public AccountCreationPref get() {
    // Each call creates a new AccountCreationPref, backed by whatever SharedPreferences the
    // provider returns at that moment.
    return newInstance(prefProvider.get());
  }

  public static AccountCreationPref_Factory create(Provider<SharedPreferences> prefProvider) {
    return new AccountCreationPref_Factory(prefProvider);
  }

  public static AccountCreationPref newInstance(SharedPreferences pref) {
    return new AccountCreationPref(pref);
  }
}
