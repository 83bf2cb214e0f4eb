package com.dorvotia.common.feature_flirt.ui.send_flirt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds two Dagger modules that register SendFlirtViewModel in map multibindings keyed lazily by
 * its class. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps the
 * same key to true.
 */
public final class SendFlirtViewModel_HiltModules {
  /**
   * Private, because the class only groups the nested modules.
   */
  private SendFlirtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendFlirtViewModel.class)
    public abstract ViewModel binds(SendFlirtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendFlirtViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
