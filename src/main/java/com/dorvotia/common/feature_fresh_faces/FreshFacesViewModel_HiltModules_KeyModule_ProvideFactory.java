/*
 * Exposes the KeyModule marker binding as a shared Factory. create always returns the same
 * instance. get boxes the true that KeyModule.provide returns.
 */
package com.dorvotia.common.feature_fresh_faces;

import dagger.internal.Factory;

public final class FreshFacesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshFacesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshFacesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A holder class delays creating INSTANCE until create first reads it. JVM class initialization
   * makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final FreshFacesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshFacesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
