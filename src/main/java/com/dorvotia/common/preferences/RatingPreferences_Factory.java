/*
 * Builds RatingPreferences for Dagger from a SharedPreferences provider. create stores the
 * provider, get resolves it, and newInstance passes the result to the constructor.
 */
package com.dorvotia.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RatingPreferences_Factory implements Factory<RatingPreferences> {
  private final Provider<SharedPreferences> prefProvider;

  private RatingPreferences_Factory(Provider<SharedPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public RatingPreferences get() {
    // Each call creates a new RatingPreferences over the SharedPreferences the provider returns.
    return newInstance(prefProvider.get());
  }

  public static RatingPreferences_Factory create(Provider<SharedPreferences> prefProvider) {
    return new RatingPreferences_Factory(prefProvider);
  }

  public static RatingPreferences newInstance(SharedPreferences pref) {
    return new RatingPreferences(pref);
  }
}
