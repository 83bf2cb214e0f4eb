/*
 * Registers PhoneNumberVerificationViewModel with Dagger under a lazy class key in two maps.
 * BindsModule binds the concrete view model as a ViewModel entry, and KeyModule binds the same key
 * to the boolean true.
 */
package com.dorvotia.common.feature_phone_number_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneNumberVerificationViewModel_HiltModules {
  private PhoneNumberVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneNumberVerificationViewModel.class)
    public abstract ViewModel binds(PhoneNumberVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so this entry records only that the class key is registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PhoneNumberVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
