/*
 * Registers AccountCreationViewModel under its class key in two Dagger map multibindings. In
 * BindsModule the key maps to the view model bound as a ViewModel; in KeyModule the same key maps
 * to true.
 */
package com.dorvotia.common.feature_account_creation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountCreationViewModel_HiltModules {
  private AccountCreationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountCreationViewModel.class)
    public abstract ViewModel binds(AccountCreationViewModel vm);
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
    @LazyClassKey(AccountCreationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
