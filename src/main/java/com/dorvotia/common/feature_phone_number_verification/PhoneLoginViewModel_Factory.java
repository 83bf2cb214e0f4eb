/*
 * Builds PhoneLoginViewModel instances for Dagger from three providers: an Android Context, a
 * WebAppRepository and an AppLoginHelper. create keeps the providers. get() resolves all three on
 * every call and forwards them to newInstance, which calls the constructor directly.
 */
package com.dorvotia.common.feature_phone_number_verification;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.managers.AppLoginHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneLoginViewModel_Factory implements Factory<PhoneLoginViewModel> {
  /**
   * Passed through unchanged, so which Context the view model receives depends only on how this
   * provider is bound.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private PhoneLoginViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.appLoginHelperProvider = appLoginHelperProvider;
  }

  @Override
  public PhoneLoginViewModel get() {
    // Arguments are resolved left to right, context, repository, then login helper, which matches
    // the constructor's parameter order.
    return newInstance(appContextProvider.get(), webappRepoProvider.get(), appLoginHelperProvider.get());
  }

  public static PhoneLoginViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider,
      Provider<AppLoginHelper> appLoginHelperProvider) {
    return new PhoneLoginViewModel_Factory(appContextProvider, webappRepoProvider, appLoginHelperProvider);
  }

  public static PhoneLoginViewModel newInstance(Context appContext, WebAppRepository webappRepo,
      AppLoginHelper appLoginHelper) {
    return new PhoneLoginViewModel(appContext, webappRepo, appLoginHelper);
  }
}
