/*
 * Puts SnapMatchViewModel into two Dagger class-keyed maps. BindsModule binds it as a ViewModel,
 * and KeyModule maps the same class key to true.
 */
package com.dorvotia.common.feature_snap_match;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SnapMatchViewModel_HiltModules {
  private SnapMatchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SnapMatchViewModel.class)
    public abstract ViewModel binds(SnapMatchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SnapMatchViewModel.class)
    public static boolean provide() {
      // Only a presence marker; the class key identifies the view model.
      return true;
    }
  }
}
