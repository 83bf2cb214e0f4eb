/*
 * Exposes the location KeyModule boolean entry as a Dagger factory. create returns one shared
 * instance from a holder class that Java initializes lazily. Both get and provide delegate to
 * KeyModule.provide, so every call returns true.
 */
package com.dorvotia.common.feature_picks_preferences.view.location;

import dagger.internal.Factory;

public final class PicksPreferencesLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PicksPreferencesLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PicksPreferencesLocationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PicksPreferencesLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicksPreferencesLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
