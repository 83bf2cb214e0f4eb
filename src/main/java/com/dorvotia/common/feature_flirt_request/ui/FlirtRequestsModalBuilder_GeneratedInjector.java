/*
 * Declares the single method a component implements to inject a FlirtRequestsModalBuilder.
 */
package com.dorvotia.common.feature_flirt_request.ui;

public interface FlirtRequestsModalBuilder_GeneratedInjector {
  void injectFlirtRequestsModalBuilder(FlirtRequestsModalBuilder flirtRequestsModalBuilder);
}
