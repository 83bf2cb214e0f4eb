/*
 * Exposes KeyModule's marker as a Factory of Boolean. get boxes provide's result, which forwards
 * to KeyModule.provide. create hands out one shared, stateless instance.
 */
package com.dorvotia.common.feature_verification;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VerificationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the instance until create first runs.
  private static final class InstanceHolder {
    static final VerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
