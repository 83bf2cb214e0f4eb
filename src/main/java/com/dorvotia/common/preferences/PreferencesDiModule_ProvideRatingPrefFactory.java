/*
 * Adapts the PreferencesDiModule method provideRatingPref into a Dagger Factory for
 * RatingPreferences. get resolves the application Context and calls provideRatingPref, which
 * delegates to the module's singleton INSTANCE.
 */
package com.dorvotia.common.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesDiModule_ProvideRatingPrefFactory implements Factory<RatingPreferences> {
  private final Provider<Context> appContextProvider;

  private PreferencesDiModule_ProvideRatingPrefFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RatingPreferences get() {
    return provideRatingPref(appContextProvider.get());
  }

  public static PreferencesDiModule_ProvideRatingPrefFactory create(
      Provider<Context> appContextProvider) {
    return new PreferencesDiModule_ProvideRatingPrefFactory(appContextProvider);
  }

  public static RatingPreferences provideRatingPref(Context appContext) {
    // checkNotNullFromProvides throws if the module returns null, so a null RatingPreferences
    // never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(PreferencesDiModule.INSTANCE.provideRatingPref(appContext));
  }
}
