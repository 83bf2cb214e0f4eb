/*
 * Declares one method that performs member injection on a given
 * AcceptSnapMatchRequestBuilderFragment instance.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request;

public interface AcceptSnapMatchRequestBuilderFragment_GeneratedInjector {
  void injectAcceptSnapMatchRequestBuilderFragment(
      AcceptSnapMatchRequestBuilderFragment acceptSnapMatchRequestBuilderFragment);
}
