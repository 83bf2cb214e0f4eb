/*
 * Adapts the PreferencesDiModule method provideSensitiveContentPref into a Dagger Factory for
 * SensitiveContentPreferences. get resolves the application Context and calls the static method,
 * which delegates to the module's singleton INSTANCE.
 */
package com.dorvotia.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesDiModule_ProvideSensitiveContentPrefFactory implements Factory<SensitiveContentPreferences> {
  private final Provider<Context> appContextProvider;

  private PreferencesDiModule_ProvideSensitiveContentPrefFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SensitiveContentPreferences get() {
    return provideSensitiveContentPref(appContextProvider.get());
  }

  public static PreferencesDiModule_ProvideSensitiveContentPrefFactory create(
      Provider<Context> appContextProvider) {
    return new PreferencesDiModule_ProvideSensitiveContentPrefFactory(appContextProvider);
  }

  public static SensitiveContentPreferences provideSensitiveContentPref(Context appContext) {
    // If the module method returns null, checkNotNullFromProvides throws instead of handing a null
    // SensitiveContentPreferences to the consumer.
    return Preconditions.checkNotNullFromProvides(PreferencesDiModule.INSTANCE.provideSensitiveContentPref(appContext));
  }
}
