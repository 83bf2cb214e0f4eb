/*
 * Supplies the class name string that keys LaunchViewModel's KeyModule marker entry.
 */
package com.dorvotia.common.feature_launch;

public final class LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LaunchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_launch.LaunchViewModel";
}
