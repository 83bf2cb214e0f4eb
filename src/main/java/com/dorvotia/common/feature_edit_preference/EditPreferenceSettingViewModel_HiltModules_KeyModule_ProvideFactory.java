/*
 * Wraps the true flag from EditPreferenceSettingViewModel_HiltModules.KeyModule as a Dagger
 * Factory. The factory holds no state, so create always returns one instance kept in a nested
 * holder class, which the JVM initialises on first access. get boxes the boolean returned by the
 * static provide call.
 */
package com.dorvotia.common.feature_edit_preference;

import dagger.internal.Factory;

public final class EditPreferenceSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditPreferenceSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditPreferenceSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EditPreferenceSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPreferenceSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
