/*
 * Holds two Dagger modules that register FlirtRequestsViewModel in map multibindings keyed lazily
 * by its class. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the
 * same key to true.
 */
package com.dorvotia.common.feature_flirt_request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FlirtRequestsViewModel_HiltModules {
  /**
   * Private, because the class only groups the nested modules.
   */
  private FlirtRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FlirtRequestsViewModel.class)
    public abstract ViewModel binds(FlirtRequestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FlirtRequestsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
