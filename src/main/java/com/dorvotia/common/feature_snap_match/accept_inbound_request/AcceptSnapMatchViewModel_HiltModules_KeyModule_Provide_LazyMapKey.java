/*
 * Supplies the fully qualified name of AcceptSnapMatchViewModel as the lazy class key for the
 * KeyModule entry.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request;

public final class AcceptSnapMatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AcceptSnapMatchViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_snap_match.accept_inbound_request.AcceptSnapMatchViewModel";
}
