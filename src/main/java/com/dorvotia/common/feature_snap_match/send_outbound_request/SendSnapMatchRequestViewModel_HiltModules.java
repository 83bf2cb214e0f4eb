/*
 * Registers SendSnapMatchRequestViewModel in Hilt's view-model maps under a single class key.
 * BindsModule maps that key to the view model itself, and KeyModule adds a boolean entry keyed by
 * the same class.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendSnapMatchRequestViewModel_HiltModules {
  private SendSnapMatchRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendSnapMatchRequestViewModel.class)
    public abstract ViewModel binds(SendSnapMatchRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SendSnapMatchRequestViewModel.class)
    public static boolean provide() {
      // The constant true carries no information; the entry only makes the class key present in
      // the map.
      return true;
    }
  }
}
