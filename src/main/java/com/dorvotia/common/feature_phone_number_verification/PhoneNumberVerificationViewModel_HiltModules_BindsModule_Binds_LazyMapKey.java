package com.dorvotia.common.feature_phone_number_verification;

/**
 * The string must equal PhoneNumberVerificationViewModel's fully qualified name, so moving or
 * renaming that class means changing it here.
 */
public final class PhoneNumberVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps type PhoneNumberVerificationViewModel. This is needed so we have a class name to create the map key.
   */
  static PhoneNumberVerificationViewModel keepFieldType;

  /**
   * Map key for PhoneNumberVerificationViewModel in lazy form (without loading the class).
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_phone_number_verification.PhoneNumberVerificationViewModel";
}
