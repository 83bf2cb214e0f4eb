/*
 * Registers VerificationViewModel in two Hilt maps keyed by the class via LazyClassKey.
 * BindsModule adds the view model to a map of ViewModel, and KeyModule adds true under the same
 * key.
 */
package com.dorvotia.common.feature_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerificationViewModel_HiltModules {
  private VerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerificationViewModel.class)
    public abstract ViewModel binds(VerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerificationViewModel.class)
    @SuppressWarnings("rawtypes")
    public static boolean provide() {
      // A marker only: the presence of the key is what counts.
      return true;
    }
  }
}
