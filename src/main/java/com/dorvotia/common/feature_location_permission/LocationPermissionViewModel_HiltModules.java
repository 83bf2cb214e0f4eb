/*
 * Registers LocationPermissionViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule adds the view model to a map of ViewModel values, and KeyModule adds a true entry
 * under the same key to a map of Boolean values. The private constructors stop any of these
 * classes from being instantiated.
 */
package com.dorvotia.common.feature_location_permission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationPermissionViewModel_HiltModules {
  private LocationPermissionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationPermissionViewModel.class)
    public abstract ViewModel binds(LocationPermissionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationPermissionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
