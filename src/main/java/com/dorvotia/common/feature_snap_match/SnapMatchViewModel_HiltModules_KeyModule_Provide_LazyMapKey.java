/*
 * Holds the string key naming SnapMatchViewModel for the KeyModule map entry.
 */
package com.dorvotia.common.feature_snap_match;

public final class SnapMatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SnapMatchViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_snap_match.SnapMatchViewModel";
}
