/*
 * Exposes KeyModule.provide() as a Dagger factory of Boolean. Because the value is always true,
 * one shared instance serves every caller.
 */
package com.dorvotia.common.feature_phone_number_verification;

import dagger.internal.Factory;

public final class PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared instance until create() first touches it, and
   * Java's class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
