/*
 * Holds two Dagger modules keyed by the location view model class. KeyModule adds a true entry to
 * a boolean map under that key, and BindsModule adds the view model to a ViewModel map under the
 * same key. Private constructors block instantiation.
 */
package com.dorvotia.common.feature_picks_preferences.view.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PicksPreferencesLocationViewModel_HiltModules {
  private PicksPreferencesLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicksPreferencesLocationViewModel.class)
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
    @LazyClassKey(PicksPreferencesLocationViewModel.class)
    public abstract ViewModel binds(PicksPreferencesLocationViewModel vm);
  }
}
