/*
 * Adapts the PreferencesDiModule method provideProfileCreationPref, which supplies the
 * AccountCreationPref type, into a Dagger Factory. get resolves the application Context and calls
 * the static method, which delegates to the module's singleton INSTANCE.
 */
package com.dorvotia.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesDiModule_ProvideProfileCreationPrefFactory implements Factory<AccountCreationPref> {
  private final Provider<Context> appContextProvider;

  private PreferencesDiModule_ProvideProfileCreationPrefFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AccountCreationPref get() {
    return provideProfileCreationPref(appContextProvider.get());
  }

  public static PreferencesDiModule_ProvideProfileCreationPrefFactory create(
      Provider<Context> appContextProvider) {
    return new PreferencesDiModule_ProvideProfileCreationPrefFactory(appContextProvider);
  }

  public static AccountCreationPref provideProfileCreationPref(Context appContext) {
    // checkNotNullFromProvides throws if the module returns null, so consumers always receive a
    // non-null AccountCreationPref.
    return Preconditions.checkNotNullFromProvides(PreferencesDiModule.INSTANCE.provideProfileCreationPref(appContext));
  }
}
