/*
 * Adapts the PreferencesDiModule method provideAppPref into a Dagger Factory. get resolves the
 * application Context and calls provideAppPref, which delegates to the module's singleton
 * INSTANCE.
 */
package com.dorvotia.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesDiModule_ProvideAppPrefFactory implements Factory<AppPref> {
  private final Provider<Context> appContextProvider;

  private PreferencesDiModule_ProvideAppPrefFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppPref get() {
    return provideAppPref(appContextProvider.get());
  }

  public static PreferencesDiModule_ProvideAppPrefFactory create(
      Provider<Context> appContextProvider) {
    return new PreferencesDiModule_ProvideAppPrefFactory(appContextProvider);
  }

  public static AppPref provideAppPref(Context appContext) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of this
    // factory never receive a null AppPref.
    return Preconditions.checkNotNullFromProvides(PreferencesDiModule.INSTANCE.provideAppPref(appContext));
  }
}
