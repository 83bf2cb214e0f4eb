/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding, and ties it to
 * ConfigPresetsViewModel through the static field's type.
 */
package com.dorvotia.common.feature_config_presets;

public final class ConfigPresetsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_config_presets.ConfigPresetsViewModel";

  static ConfigPresetsViewModel keepFieldType;
}
