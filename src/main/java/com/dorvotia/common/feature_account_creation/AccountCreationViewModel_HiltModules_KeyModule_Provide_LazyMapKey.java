/*
 * Holds the fully qualified AccountCreationViewModel class name as a string, plus a static field
 * declared with that type.
 */
package com.dorvotia.common.feature_account_creation;

public final class AccountCreationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_account_creation.AccountCreationViewModel";

  static AccountCreationViewModel keepFieldType;
}
