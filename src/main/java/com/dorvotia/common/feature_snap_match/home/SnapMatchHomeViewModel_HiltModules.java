/*
 * Registers SnapMatchHomeViewModel in Hilt's view-model maps under one class key. BindsModule maps
 * that key to the view model instance, and KeyModule adds a boolean entry under the same key.
 */
package com.dorvotia.common.feature_snap_match.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SnapMatchHomeViewModel_HiltModules {
  private SnapMatchHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SnapMatchHomeViewModel.class)
    public abstract ViewModel binds(SnapMatchHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SnapMatchHomeViewModel.class)
    public static boolean provide() {
      // The constant true carries no data; the entry exists so that the key appears in the map.
      return true;
    }
  }
}
