/*
 * Declares the one method a Hilt component implements to inject a VerificationActivity.
 */
package com.dorvotia.common.feature_verification;

public interface VerificationActivity_GeneratedInjector {
  void injectVerificationActivity(VerificationActivity verificationActivity);
}
