package com.dorvotia.common.feature_picks;

public final class PicksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key
  static PicksViewModel keepFieldType;

  /**
   * This must equal PicksViewModel's fully qualified name, because the lazy key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_picks.PicksViewModel";
}
