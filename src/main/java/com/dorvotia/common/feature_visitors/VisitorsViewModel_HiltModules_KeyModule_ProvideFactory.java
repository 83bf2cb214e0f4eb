/*
 * Exposes KeyModule's boolean entry as a Dagger Factory. create returns a single shared instance
 * held in a nested holder class. get and provide both delegate to KeyModule.provide.
 */
package com.dorvotia.common.feature_visitors;

import dagger.internal.Factory;

public final class VisitorsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitorsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitorsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, so the singleton is created
   * lazily and once, through class initialisation.
   */
  private static final class InstanceHolder {
    static final VisitorsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
