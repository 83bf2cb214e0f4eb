/*
 * Supplies the true map value from DpsViewModel_HiltModules.KeyModule as a Dagger Factory. The
 * factory holds no state, so create hands out one shared instance kept in a nested holder class.
 * The JVM initialises that holder on first access. get boxes the result of the static provide
 * call.
 */
package com.dorvotia.common.feature_dps;

import dagger.internal.Factory;

public final class DpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DpsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DpsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
