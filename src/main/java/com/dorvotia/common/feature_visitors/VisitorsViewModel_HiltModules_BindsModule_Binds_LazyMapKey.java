/*
 * Records VisitorsViewModel's class name as the lazy map key string for BindsModule's binding.
 */
package com.dorvotia.common.feature_visitors;

public final class VisitorsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VisitorsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_visitors.VisitorsViewModel";
}
