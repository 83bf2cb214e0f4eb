/*
 * Builds the OkHttpClient used for the phone number check from a
 * WebappPhoneNumberCheckHeaderInterceptor and an HttpLoggingInterceptor: create() keeps a provider
 * for each, and get() reads both and passes them to provideWebappPhoneNumberCheckOkHttpClient,
 * which asks the module for the client.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.header.WebappPhoneNumberCheckHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the @WebappPhoneNumberCheckOKHttp client by delegating to ServiceDiModule.INSTANCE. Both
 * interceptors are fetched from their providers on every get().
 */
public final class ServiceDiModule_ProvideWebappPhoneNumberCheckOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Holds the interceptor type specific to this client; the logging provider has the same
   * HttpLoggingInterceptor type that the other client factories take.
   */
  private final Provider<WebappPhoneNumberCheckHeaderInterceptor> headerInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> logInterceptorProvider;

  private ServiceDiModule_ProvideWebappPhoneNumberCheckOkHttpClientFactory(Provider<WebappPhoneNumberCheckHeaderInterceptor> headerInterceptorProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Reads the header interceptor first, then the log interceptor; no client is kept between
    // calls.
    return provideWebappPhoneNumberCheckOkHttpClient(headerInterceptorProvider.get(), logInterceptorProvider.get());
  }

  public static ServiceDiModule_ProvideWebappPhoneNumberCheckOkHttpClientFactory create(
      Provider<WebappPhoneNumberCheckHeaderInterceptor> headerInterceptorProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    return new ServiceDiModule_ProvideWebappPhoneNumberCheckOkHttpClientFactory(headerInterceptorProvider, logInterceptorProvider);
  }

  /**
   * Static, so a caller holding both interceptors can build the client without a factory; a null
   * module result raises a NullPointerException.
   */
  public static OkHttpClient provideWebappPhoneNumberCheckOkHttpClient(WebappPhoneNumberCheckHeaderInterceptor headerInterceptor, HttpLoggingInterceptor logInterceptor) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideWebappPhoneNumberCheckOkHttpClient(headerInterceptor, logInterceptor));
  }
}
