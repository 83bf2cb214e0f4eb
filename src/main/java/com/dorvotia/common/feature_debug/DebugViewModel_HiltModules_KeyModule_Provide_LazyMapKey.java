/*
 * Holds the class-name string used as the lazy map key for the KeyModule binding of
 * DebugViewModel.
 */
package com.dorvotia.common.feature_debug;

public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_debug.DebugViewModel";

  static DebugViewModel keepFieldType;
}
