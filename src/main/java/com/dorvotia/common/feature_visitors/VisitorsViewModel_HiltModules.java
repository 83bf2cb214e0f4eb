/*
 * Registers VisitorsViewModel in Dagger's class-keyed multibinding maps. KeyModule adds a true
 * entry under the view model's class key. BindsModule binds the injected VisitorsViewModel as a
 * ViewModel under that same key.
 */
package com.dorvotia.common.feature_visitors;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitorsViewModel_HiltModules {
  private VisitorsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitorsViewModel.class)
    public static boolean provide() {
      // The value is a constant, so only the presence of the key carries information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VisitorsViewModel.class)
    public abstract ViewModel binds(VisitorsViewModel vm);
  }
}
