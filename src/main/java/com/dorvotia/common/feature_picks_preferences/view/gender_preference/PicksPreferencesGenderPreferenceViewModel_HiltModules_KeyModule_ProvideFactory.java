/*
 * Exposes the KeyModule boolean entry as a Dagger factory. create returns one shared instance held
 * in a nested holder class, which Java initializes on first access. Both get and provide delegate
 * to KeyModule.provide, so every call yields true.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference;

import dagger.internal.Factory;

public final class PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PicksPreferencesGenderPreferenceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
