/*
 * Supplies KeyModule's true marker as a Dagger Factory of Boolean, shared through a single lazily
 * created instance.
 */
package com.dorvotia.common.feature_config_presets;

import dagger.internal.Factory;

public final class ConfigPresetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static ConfigPresetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call. The holder class delays creating that instance
    // until its first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfigPresetsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConfigPresetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigPresetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
