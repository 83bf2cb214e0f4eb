package com.dorvotia.common.feature_location_permission;

/**
 * Represents a lazy key in a map with {@link LocationPermissionViewModel}.
 */
public final class LocationPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationPermissionViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of LocationPermissionViewModel, or the lazy key lookup
   * misses.
   */
  public static String lazyClassKeyName =
      "com.dorvotia.common.feature_location_permission.LocationPermissionViewModel";
}
