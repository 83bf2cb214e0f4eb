/*
 * Registers LaunchViewModel in two Hilt multibinding maps, both keyed lazily by its class.
 * BindsModule maps that key to the view model itself, typed as ViewModel, and KeyModule maps the
 * same key to true.
 */
package com.dorvotia.common.feature_lunch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LaunchViewModel_HiltModules {
  private LaunchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LaunchViewModel.class)
    public abstract ViewModel binds(LaunchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LaunchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
