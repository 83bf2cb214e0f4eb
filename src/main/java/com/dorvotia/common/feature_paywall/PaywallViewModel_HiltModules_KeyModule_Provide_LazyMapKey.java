/*
 * Holds the same class-name key string for KeyModule's provide() entry as for BindsModule.
 */
package com.dorvotia.common.feature_paywall;

public final class PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaywallViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_paywall.PaywallViewModel";
}
