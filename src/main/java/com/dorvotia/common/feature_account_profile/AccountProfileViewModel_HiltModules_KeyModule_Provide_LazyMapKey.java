/*
 * Holds the fully qualified AccountProfileViewModel class name as a string, plus a static field
 * declared with that type.
 */
package com.dorvotia.common.feature_account_profile;

public final class AccountProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_account_profile.AccountProfileViewModel";

  static AccountProfileViewModel keepFieldType;
}
