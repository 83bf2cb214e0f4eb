package com.dorvotia.common.feature_location_permission;

/**
 * Represents a lazy key in a map with {@link LocationPermissionViewModel}.
 */
public final class LocationPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationPermissionViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of LocationPermissionViewModel, or lookup fails.
   */
  public static String lazyClassKeyName =
      "com.dorvotia.common.feature_location_permission.LocationPermissionViewModel";
}
