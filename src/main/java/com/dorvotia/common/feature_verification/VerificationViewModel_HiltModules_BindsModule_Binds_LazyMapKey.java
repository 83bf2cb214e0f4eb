/*
 * Supplies BindsModule's map key as a string naming the view model class, plus a field of that
 * type.
 */
package com.dorvotia.common.feature_verification;

public final class VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static VerificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_verification.VerificationViewModel";
}
