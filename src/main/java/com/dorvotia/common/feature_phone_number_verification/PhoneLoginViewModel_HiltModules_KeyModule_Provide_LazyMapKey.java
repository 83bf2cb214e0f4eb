/*
 * Holds PhoneLoginViewModel's fully qualified name for the lazy key of KeyModule's provide()
 * entry.
 */
package com.dorvotia.common.feature_phone_number_verification;

public final class PhoneLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PhoneLoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_phone_number_verification.PhoneLoginViewModel";
}
