/*
 * Registers EditPreferenceSettingViewModel in Hilt's view model maps under its class key, through
 * two modules. KeyModule contributes a true flag that marks the class as injectable. BindsModule
 * maps the same key to the EditPreferenceSettingViewModel binding, typed as ViewModel.
 */
package com.dorvotia.common.feature_edit_preference;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditPreferenceSettingViewModel_HiltModules {
  private EditPreferenceSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPreferenceSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditPreferenceSettingViewModel.class)
    public abstract ViewModel binds(EditPreferenceSettingViewModel vm);
  }
}
