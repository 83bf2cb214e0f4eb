/*
 * Declares the hook through which a PhoneNumberVerificationActivity receives its injected
 * dependencies.
 */
package com.dorvotia.common.feature_phone_number_verification;

public interface PhoneNumberVerificationActivity_GeneratedInjector {
  void injectPhoneNumberVerificationActivity(
      PhoneNumberVerificationActivity phoneNumberVerificationActivity);
}
