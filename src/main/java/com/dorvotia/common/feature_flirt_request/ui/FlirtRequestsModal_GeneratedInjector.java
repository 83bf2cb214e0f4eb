/*
 * Declares the one method through which a FlirtRequestsModal receives its dependencies.
 */
package com.dorvotia.common.feature_flirt_request.ui;

public interface FlirtRequestsModal_GeneratedInjector {
  void injectFlirtRequestsModal(FlirtRequestsModal eInjector);
}
