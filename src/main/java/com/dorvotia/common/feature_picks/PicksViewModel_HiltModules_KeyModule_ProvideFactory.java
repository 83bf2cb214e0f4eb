/*
 * Dagger factory for KeyModule's boolean map entry: get boxes the result of provide, which always
 * returns true, and create hands back one shared instance created lazily by InstanceHolder.
 */
package com.dorvotia.common.feature_picks;

import dagger.internal.Factory;

public final class PicksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PicksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PicksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PicksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PicksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
