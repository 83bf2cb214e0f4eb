/*
 * Registers AccountProfileViewModel under its class key in two Dagger map multibindings. In
 * BindsModule the key maps to the view model bound as a ViewModel; in KeyModule the same key maps
 * to true.
 */
package com.dorvotia.common.feature_account_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountProfileViewModel_HiltModules {
  private AccountProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountProfileViewModel.class)
    public abstract ViewModel binds(AccountProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key in the map carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
