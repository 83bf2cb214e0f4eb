/*
 * Registers PhoneLoginViewModel in Dagger's view-model multibinding. BindsModule puts the view
 * model into a map keyed lazily by its class, and KeyModule puts true under the same key in a map
 * of booleans.
 */
package com.dorvotia.common.feature_phone_number_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneLoginViewModel_HiltModules {
  private PhoneLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneLoginViewModel.class)
    public abstract ViewModel binds(PhoneLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
