/*
 * Wraps KeyModule's true marker as a Dagger Factory. Both get and the static provide delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.dorvotia.common.feature_profile_creation;

import dagger.internal.Factory;

public final class ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileCreationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use, so the single instance is created lazily on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCreationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
