/*
 * Registers PicksViewModel in Hilt's view model maps: BindsModule maps its class key to the
 * injected instance, while KeyModule puts a true entry under the same key. The outer class only
 * groups the two modules and cannot be instantiated.
 */
package com.dorvotia.common.feature_picks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PicksViewModel_HiltModules {
  private PicksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PicksViewModel.class)
    public abstract ViewModel binds(PicksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicksViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
