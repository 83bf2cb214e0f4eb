/*
 * Exposes the KeyModule boolean as a Dagger factory. get() and the static provide() both delegate
 * to KeyModule.provide(), which always returns true.
 */
package com.dorvotia.common.feature_edit_preference.setting_location;

import dagger.internal.Factory;

public final class LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out one shared, stateless instance instead of allocating on each call.
   */
  public static LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
