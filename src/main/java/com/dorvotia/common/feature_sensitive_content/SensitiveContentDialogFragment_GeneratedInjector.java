/*
 * Declares the one method a Hilt component implements to inject a SensitiveContentDialogFragment.
 */
package com.dorvotia.common.feature_sensitive_content;

public interface SensitiveContentDialogFragment_GeneratedInjector {
  void injectSensitiveContentDialogFragment(
      SensitiveContentDialogFragment sensitiveContentDialogFragment);
}
