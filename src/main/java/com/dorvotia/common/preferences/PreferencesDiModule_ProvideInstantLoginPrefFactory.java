/*
 * Adapts the PreferencesDiModule method provideInstantLoginPref into a Dagger Factory. get
 * resolves the application Context and passes it to provideInstantLoginPref, which delegates to
 * the module's singleton INSTANCE.
 */
package com.dorvotia.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesDiModule_ProvideInstantLoginPrefFactory implements Factory<InstantLoginPreferences> {
  private final Provider<Context> appContextProvider;

  private PreferencesDiModule_ProvideInstantLoginPrefFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public InstantLoginPreferences get() {
    return provideInstantLoginPref(appContextProvider.get());
  }

  public static PreferencesDiModule_ProvideInstantLoginPrefFactory create(
      Provider<Context> appContextProvider) {
    return new PreferencesDiModule_ProvideInstantLoginPrefFactory(appContextProvider);
  }

  public static InstantLoginPreferences provideInstantLoginPref(Context appContext) {
    // A null result from the module method makes checkNotNullFromProvides throw here, so a null
    // InstantLoginPreferences never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(PreferencesDiModule.INSTANCE.provideInstantLoginPref(appContext));
  }
}
