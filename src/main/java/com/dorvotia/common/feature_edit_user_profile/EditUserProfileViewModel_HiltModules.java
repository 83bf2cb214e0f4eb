/*
 * Registers EditUserProfileViewModel in Hilt's view model maps. BindsModule maps its class key to
 * the injected instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.dorvotia.common.feature_edit_user_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditUserProfileViewModel_HiltModules {
  private EditUserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditUserProfileViewModel.class)
    public abstract ViewModel binds(EditUserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true, so this entry carries no data beyond its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditUserProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
