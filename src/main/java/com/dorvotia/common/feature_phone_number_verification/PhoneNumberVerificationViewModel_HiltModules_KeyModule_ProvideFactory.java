/*
 * Wraps KeyModule's constant true in a Dagger Factory of Boolean. Both get and provide defer to
 * PhoneNumberVerificationViewModel_HiltModules.KeyModule.provide, and create always hands back the
 * same single instance.
 */
package com.dorvotia.common.feature_phone_number_verification;

import dagger.internal.Factory;

public final class PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneNumberVerificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays creating INSTANCE until create first touches it. JVM class initialization
   * makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    static final PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
