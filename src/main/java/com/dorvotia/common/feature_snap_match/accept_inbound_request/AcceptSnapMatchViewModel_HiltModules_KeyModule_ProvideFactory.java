/*
 * Exposes KeyModule's true marker as a Dagger Factory. The get and static provide methods both
 * delegate to KeyModule.provide, and create returns one shared instance.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request;

import dagger.internal.Factory;

public final class AcceptSnapMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AcceptSnapMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AcceptSnapMatchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create is first called.
   */
  private static final class InstanceHolder {
    static final AcceptSnapMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcceptSnapMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
