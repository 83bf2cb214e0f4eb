/*
 * Supplies the KeyModule boolean to Dagger. get and provide both forward to KeyModule.provide, so
 * every call yields true.
 */
package com.dorvotia.common.feature_snap_match.home;

import dagger.internal.Factory;

public final class SnapMatchHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SnapMatchHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SnapMatchHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays creating the single shared factory until create first runs, and relies on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final SnapMatchHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnapMatchHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
