/*
 * Hilt component hook that injects dependencies into a given PhoneLoginFragment instance.
 */
package com.dorvotia.common.feature_phone_number_verification.ui;

public interface PhoneLoginFragment_GeneratedInjector {
  void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
}
