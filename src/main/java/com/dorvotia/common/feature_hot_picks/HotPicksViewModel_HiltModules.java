/*
 * Registers HotPicksViewModel in two Dagger map multibindings keyed by its class. BindsModule maps
 * the key to the view model so it can be built on demand. KeyModule maps the same key to true,
 * which adds the class to the set of known view-model keys.
 */
package com.dorvotia.common.feature_hot_picks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HotPicksViewModel_HiltModules {
  private HotPicksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(com.dorvotia.common.feature_hot_picks.HotPicksViewModel.class)
    public abstract ViewModel binds(HotPicksViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(com.dorvotia.common.feature_hot_picks.HotPicksViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the key is what carries meaning.
      return true;
    }
  }
}
