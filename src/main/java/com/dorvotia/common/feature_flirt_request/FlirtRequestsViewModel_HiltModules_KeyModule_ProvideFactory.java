/*
 * Exposes KeyModule.provide as a Factory of Boolean. create always returns the single instance
 * kept in a nested holder class, which the JVM creates on first access. get boxes the constant
 * true that provide returns.
 */
package com.dorvotia.common.feature_flirt_request;

import dagger.internal.Factory;

public final class FlirtRequestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FlirtRequestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FlirtRequestsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FlirtRequestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlirtRequestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
