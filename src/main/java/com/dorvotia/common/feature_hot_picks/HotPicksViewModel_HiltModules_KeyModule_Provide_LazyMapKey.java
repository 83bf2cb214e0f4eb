/*
 * Pairs the HotPicksViewModel name, used as a lazy map key, with a field typed to that class.
 */
package com.dorvotia.common.feature_hot_picks;

public final class HotPicksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HotPicksViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_hot_picks.HotPicksViewModel";
}
