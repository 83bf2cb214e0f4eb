/*
 * Builds WebappPhoneNumberCheckService from an OkHttpClient: create() keeps the client provider,
 * and get() reads it and passes the client to provideWebappPhoneNumberCheckService.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.service.WebappPhoneNumberCheckService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies WebappPhoneNumberCheckService by delegating to ServiceDiModule.INSTANCE. The OkHttpClient
 * is fetched from its provider on every get().
 */
public final class ServiceDiModule_ProvideWebappPhoneNumberCheckServiceFactory implements Factory<WebappPhoneNumberCheckService> {
  /**
   * Typed as a plain OkHttpClient provider; which client it yields is set by the binding that
   * create() receives.
   */
  private final Provider<OkHttpClient> clientProvider;

  private ServiceDiModule_ProvideWebappPhoneNumberCheckServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WebappPhoneNumberCheckService get() {
    // Nothing is cached, so each call goes back to the module.
    return provideWebappPhoneNumberCheckService(clientProvider.get());
  }

  public static ServiceDiModule_ProvideWebappPhoneNumberCheckServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new ServiceDiModule_ProvideWebappPhoneNumberCheckServiceFactory(clientProvider);
  }

  /**
   * Usable directly with a client; checkNotNullFromProvides throws a NullPointerException if the
   * module returns null.
   */
  public static WebappPhoneNumberCheckService provideWebappPhoneNumberCheckService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideWebappPhoneNumberCheckService(client));
  }
}
