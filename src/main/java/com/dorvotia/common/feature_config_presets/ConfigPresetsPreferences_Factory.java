/*
 * Builds ConfigPresetsPreferences objects for Dagger by pulling an application Context from a
 * provider whenever one is requested.
 */
package com.dorvotia.common.feature_config_presets;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigPresetsPreferences_Factory implements Factory<ConfigPresetsPreferences> {
  private final Provider<Context> appContextProvider;

  private ConfigPresetsPreferences_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ConfigPresetsPreferences get() {
    // Asks the provider again on every call and constructs a new preferences object each time,
    // with no caching at this level.
    return newInstance(appContextProvider.get());
  }

  public static ConfigPresetsPreferences_Factory create(Provider<Context> appContextProvider) {
    return new ConfigPresetsPreferences_Factory(appContextProvider);
  }

  /**
   * Static path for callers that already hold a Context, bypassing the provider entirely.
   */
  public static ConfigPresetsPreferences newInstance(Context appContext) {
    return new ConfigPresetsPreferences(appContext);
  }
}
