/*
 * Supplies the class name string that keys InboxViewModel's KeyModule marker entry.
 */
package com.dorvotia.common.feature_inbox;

public final class InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InboxViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_inbox.InboxViewModel";
}
