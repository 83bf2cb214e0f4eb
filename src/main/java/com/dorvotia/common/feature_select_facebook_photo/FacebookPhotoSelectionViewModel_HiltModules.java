/*
 * Registers FacebookPhotoSelectionViewModel in two Hilt maps, both keyed by the class through
 * LazyClassKey. BindsModule adds the view model itself to a map of ViewModel. KeyModule adds true
 * to a map of booleans under the same key.
 */
package com.dorvotia.common.feature_select_facebook_photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FacebookPhotoSelectionViewModel_HiltModules {
  private FacebookPhotoSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FacebookPhotoSelectionViewModel.class)
    public abstract ViewModel binds(FacebookPhotoSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FacebookPhotoSelectionViewModel.class)
    @SuppressWarnings("rawtypes")
    public static boolean provide() {
      // The value is only a marker, and the map key carries the meaning.
      return true;
    }
  }
}
