/*
 * Registers PicksPreferencesViewModel in Hilt's view model maps: BindsModule maps the class key to
 * the injected instance, and KeyModule adds a true entry under the same lazy class key. The outer
 * class only groups both modules and has a private constructor.
 */
package com.dorvotia.common.feature_picks_preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PicksPreferencesViewModel_HiltModules {
  private PicksPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PicksPreferencesViewModel.class)
    public abstract ViewModel binds(PicksPreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicksPreferencesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
