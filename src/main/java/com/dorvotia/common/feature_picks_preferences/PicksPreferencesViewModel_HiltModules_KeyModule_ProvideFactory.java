/*
 * Dagger factory for the KeyModule boolean entry of PicksPreferencesViewModel: get boxes provide's
 * result, always true from KeyModule, and create returns one shared instance that InstanceHolder
 * builds on first access.
 */
package com.dorvotia.common.feature_picks_preferences;

import dagger.internal.Factory;

public final class PicksPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PicksPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PicksPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PicksPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicksPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
