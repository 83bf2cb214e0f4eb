package com.dorvotia.common.feature_login;

/**
 * Represents a lazy key in a map with {@link LoginViewModel}.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  /**
   * Must equal LoginViewModel's fully qualified name, or lookup fails.
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_login.LoginViewModel";
}
