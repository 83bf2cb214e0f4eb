/*
 * Dagger Factory for KeyModule's Boolean map entry. get boxes the result of provide, which
 * forwards to KeyModule.provide and so always yields true.
 */
package com.dorvotia.common.feature_account_creation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountCreationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is only initialised on the first create call, so the single stateless
  // instance is built lazily, and class initialisation makes that thread-safe.
  private static final class InstanceHolder {
    static final AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
