/*
 * Adapts KeyModule's true marker to Dagger's Factory interface. The create method returns a single
 * shared instance, and get delegates through provide.
 */
package com.dorvotia.common.feature_snap_match;

import dagger.internal.Factory;

public final class SnapMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SnapMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SnapMatchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder creates the instance lazily when create first runs.
   */
  private static final class InstanceHolder {
    static final SnapMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnapMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
