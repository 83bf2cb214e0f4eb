package com.dorvotia.common.feature_phone_number_verification;

/**
 * Must carry the same name as the Binds key, or the marker and the binding end up under different
 * keys.
 */
public final class PhoneNumberVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps type PhoneNumberVerificationViewModel. This is needed so we have a class name to create the map key.
   */
  static PhoneNumberVerificationViewModel keepFieldType;

  /**
   * Map key for PhoneNumberVerificationViewModel in lazy form (without loading the class).
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_phone_number_verification.PhoneNumberVerificationViewModel";
}
