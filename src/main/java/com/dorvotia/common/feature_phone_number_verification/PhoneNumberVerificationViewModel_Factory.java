/*
 * Creates PhoneNumberVerificationViewModel instances for Dagger from three stored providers: an
 * application Context, a WebAppRepository and an AppLoginHelper. create wraps the providers, and
 * get resolves each one per call and passes them to newInstance, which runs the constructor. Every
 * get call therefore returns a new view model.
 */
package com.dorvotia.common.feature_phone_number_verification;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.AppLoginHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneNumberVerificationViewModel_Factory implements Factory<PhoneNumberVerificationViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private PhoneNumberVerificationViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
  }

  /**
   * The three providers are read only here, in constructor order, and never when the factory is
   * created.
   */
  @Override
  public PhoneNumberVerificationViewModel get() {
    return newInstance(appContextProvider.get(), webappRepoProvider.get(), appLoginHelperProvider.get());
  }

  public static PhoneNumberVerificationViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    return new PhoneNumberVerificationViewModel_Factory(appContextProvider, webappRepoProvider, appLoginHelperProvider);
  }

  /**
   * Lets callers build the view model directly from dependencies they have already resolved,
   * bypassing the providers.
   */
  public static PhoneNumberVerificationViewModel newInstance(Context appContext,
      WebAppRepository webappRepo, AppLoginHelper appLoginHelper) {
    return new PhoneNumberVerificationViewModel(appContext, webappRepo, appLoginHelper);
  }
}
