package com.dorvotia.common.feature_lunch;

/**
 * Holds the class name used as the lazy class key of the view model binding.
 */
public final class LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Lookup goes by this string, so it must equal the view model's fully qualified class name.
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_lunch.LaunchViewModel";

  static LaunchViewModel keepFieldType;
}
