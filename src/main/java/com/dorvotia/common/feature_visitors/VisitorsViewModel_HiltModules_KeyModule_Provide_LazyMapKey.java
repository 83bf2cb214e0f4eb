/*
 * Records VisitorsViewModel's class name as the lazy map key string for KeyModule's provide entry.
 */
package com.dorvotia.common.feature_visitors;

public final class VisitorsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VisitorsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_visitors.VisitorsViewModel";
}
