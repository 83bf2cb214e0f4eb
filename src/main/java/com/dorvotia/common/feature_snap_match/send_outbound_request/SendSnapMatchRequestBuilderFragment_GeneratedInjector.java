/*
 * Declares the hook through which Hilt injects SendSnapMatchRequestBuilderFragment's fields.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request;

public interface SendSnapMatchRequestBuilderFragment_GeneratedInjector {
  void injectSendSnapMatchRequestBuilderFragment(
      SendSnapMatchRequestBuilderFragment UnusedBuilderParam);
}
