/*
 * Adds ProfileCreationViewModel to two Dagger map multibindings keyed by its class. BindsModule
 * maps the class to the view model, typed as ViewModel, and KeyModule maps the same class to true.
 */
package com.dorvotia.common.feature_profile_creation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileCreationViewModel_HiltModules {
  private ProfileCreationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileCreationViewModel.class)
    public abstract ViewModel binds(ProfileCreationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileCreationViewModel.class)
    public static boolean provide() {
      // The value carries no data: the map key alone records that the view model is bound.
      return true;
    }
  }
}
