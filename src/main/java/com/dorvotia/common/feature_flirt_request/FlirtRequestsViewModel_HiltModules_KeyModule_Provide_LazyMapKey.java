/*
 * Holds the fully qualified class name that stands for FlirtRequestsViewModel's map key in the
 * KeyModule binding.
 */
package com.dorvotia.common.feature_flirt_request;

public final class FlirtRequestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_flirt_request.FlirtRequestsViewModel";

  static FlirtRequestsViewModel keepFieldType;
}
