/*
 * Registers DpsViewModel in Hilt's view model maps through two modules, both keyed by the
 * DpsViewModel class. KeyModule puts a true flag under that key, which marks the class as
 * injectable. BindsModule maps the same key to the DpsViewModel binding, typed as ViewModel.
 */
package com.dorvotia.common.feature_dps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DpsViewModel_HiltModules {
  private DpsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DpsViewModel.class)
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
    @LazyClassKey(DpsViewModel.class)
    public abstract ViewModel binds(DpsViewModel vm);
  }
}
