/*
 * Exposes KeyModule.provide as a Factory of Boolean. create always returns one shared instance
 * kept in a nested holder class, which the JVM initializes on first access. get boxes the true
 * value that provide returns.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt;

import dagger.internal.Factory;

public final class SendFlirtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendFlirtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendFlirtViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SendFlirtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendFlirtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
