/*
 * Pairs the fully qualified FreshFacesViewModel name, used as a lazy map key, with a field typed
 * to that class.
 */
package com.dorvotia.common.feature_fresh_faces;

public final class FreshFacesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FreshFacesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_fresh_faces.FreshFacesViewModel";
}
