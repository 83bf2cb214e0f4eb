/*
 * Builds LoginViewModel for Dagger from three dependencies: app preferences, the login helper and
 * the instant-login preferences. create() stores one Provider per dependency in a new factory.
 * Each get() call resolves all three providers and hands the values to newInstance(), which passes
 * them to the constructor in that fixed order. Whether those values are shared between view models
 * depends on how the providers are bound, not on this class.
 */
package com.dorvotia.common.feature_login;

import com.dorvotia.common.managers.AppLoginHelper;
import com.dorvotia.common.preferences.AppPref;
import com.dorvotia.common.preferences.InstantLoginPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AppPref> appPrefProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private final Provider<InstantLoginPreferences> instantLoginPrefProvider;

  private LoginViewModel_Factory(Provider<AppPref> appPrefProvider,
      Provider<AppLoginHelper> appLoginHelperProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider) {
    this.appPrefProvider = appPrefProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
    this.instantLoginPrefProvider = instantLoginPrefProvider;
  }

  @Override
  public LoginViewModel get() {
    // Provider order here must match the constructor's parameter order. The providers are resolved
    // on each call, not when the factory is created.
    return newInstance(appPrefProvider.get(), appLoginHelperProvider.get(), instantLoginPrefProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AppPref> appPrefProvider,
      Provider<AppLoginHelper> appLoginHelperProvider,
      Provider<InstantLoginPreferences> instantLoginPrefProvider) {
    return new LoginViewModel_Factory(appPrefProvider, appLoginHelperProvider, instantLoginPrefProvider);
  }

  public static LoginViewModel newInstance(AppPref appPref, AppLoginHelper appLoginHelper,
      InstantLoginPreferences instantLoginPref) {
    return new LoginViewModel(appPref, appLoginHelper, instantLoginPref);
  }
}
