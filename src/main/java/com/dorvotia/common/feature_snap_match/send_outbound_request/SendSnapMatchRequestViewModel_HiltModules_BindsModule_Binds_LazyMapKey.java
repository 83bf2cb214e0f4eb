/*
 * Pairs the string class key used by the BindsModule map entry with a static field typed as that
 * view model.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request;

public final class SendSnapMatchRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SendSnapMatchRequestViewModel keepFieldType;

  public static String lazyClassKeyName =  "com.dorvotia.common.feature_snap_match.send_outbound_request.SendSnapMatchRequestViewModel" ;
}
