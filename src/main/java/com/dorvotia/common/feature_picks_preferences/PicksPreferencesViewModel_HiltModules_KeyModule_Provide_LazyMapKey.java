package com.dorvotia.common.feature_picks_preferences;

public final class PicksPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static PicksPreferencesViewModel keepFieldType;

  /**
   * This must equal PicksPreferencesViewModel's fully qualified name, because the lazy key is
   * matched by this string.
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel";
}
