/*
 * Records, as a string, the location view model class name used as the lazy key for the
 * BindsModule entry, with keepFieldType typed to that class.
 */
package com.dorvotia.common.feature_picks_preferences.view.location;

public final class PicksPreferencesLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PicksPreferencesLocationViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.dorvotia.common.feature_picks_preferences.view.location.PicksPreferencesLocationViewModel";
}
