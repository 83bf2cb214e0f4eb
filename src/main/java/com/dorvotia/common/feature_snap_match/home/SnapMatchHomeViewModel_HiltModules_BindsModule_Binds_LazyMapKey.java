/*
 * Pairs the string class key for the BindsModule entry with a field typed as that view model.
 */
package com.dorvotia.common.feature_snap_match.home;

public final class SnapMatchHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SnapMatchHomeViewModel keepFieldType;

  public static String lazyClassKeyName =  "com.dorvotia.common.feature_snap_match.home.SnapMatchHomeViewModel" ;
}
