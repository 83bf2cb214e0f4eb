/*
 * Holds the fully qualified class name that stands for FlirtRequestsViewModel's map key in the
 * BindsModule binding.
 */
package com.dorvotia.common.feature_flirt_request;

public final class FlirtRequestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel";

  static FlirtRequestsViewModel keepFieldType;
}
