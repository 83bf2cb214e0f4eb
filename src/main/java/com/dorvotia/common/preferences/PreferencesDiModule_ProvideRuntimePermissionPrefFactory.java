/*
 * Adapts the PreferencesDiModule method provideRuntimePermissionPref into a Dagger Factory for
 * RuntimePermissionPref. get resolves the application Context and calls the static method, which
 * delegates to the module's singleton INSTANCE.
 */
package com.dorvotia.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesDiModule_ProvideRuntimePermissionPrefFactory implements Factory<RuntimePermissionPref> {
  private final Provider<Context> appContextProvider;

  private PreferencesDiModule_ProvideRuntimePermissionPrefFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RuntimePermissionPref get() {
    return provideRuntimePermissionPref(appContextProvider.get());
  }

  public static PreferencesDiModule_ProvideRuntimePermissionPrefFactory create(
      Provider<Context> appContextProvider) {
    return new PreferencesDiModule_ProvideRuntimePermissionPrefFactory(appContextProvider);
  }

  public static RuntimePermissionPref provideRuntimePermissionPref(Context appContext) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting a null
    // RuntimePermissionPref be injected.
    return Preconditions.checkNotNullFromProvides(PreferencesDiModule.INSTANCE.provideRuntimePermissionPref(appContext));
  }
}
