/*
 * Exposes the KeyModule marker binding as a shared Factory. create always returns the same
 * instance, and get boxes the true from KeyModule.provide.
 */
package com.dorvotia.common.feature_hot_picks;

import dagger.internal.Factory;

public final class HotPicksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HotPicksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HotPicksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A holder class delays creating INSTANCE until create first reads it. Class initialization
   * makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final HotPicksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HotPicksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
