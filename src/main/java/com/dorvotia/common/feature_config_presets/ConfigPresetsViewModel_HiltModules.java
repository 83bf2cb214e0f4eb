/*
 * Registers ConfigPresetsViewModel in Dagger map multibindings keyed lazily by class. BindsModule
 * puts the view model into the map of ViewModel values, and KeyModule adds a true flag under the
 * same class key.
 */
package com.dorvotia.common.feature_config_presets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfigPresetsViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules and is not meant to be instantiated.
   */
  private ConfigPresetsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfigPresetsViewModel.class)
    public abstract ViewModel binds(ConfigPresetsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfigPresetsViewModel.class)
    public static boolean provide() {
      // The constant true acts as a marker entry for this view model's class key.
      return true;
    }
  }
}
