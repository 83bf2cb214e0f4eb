/*
 * Builds the OkHttpClient for the Aws services from an AwsHeaderInterceptor and an
 * HttpLoggingInterceptor: create() stores a provider for each, and get() reads both and passes
 * them to provideAwsOkHttpClient, which asks the module for the client.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.header.AwsHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the @AwsOKHttp client by delegating to ServiceDiModule.INSTANCE. Both interceptors are
 * fetched from their providers on every get().
 */
public final class ServiceDiModule_ProvideAwsOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Kept as providers, not instances, so what each get() receives is decided by the binding behind
   * each provider.
   */
  private final Provider<AwsHeaderInterceptor> headerInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> logInterceptorProvider;

  private ServiceDiModule_ProvideAwsOkHttpClientFactory(Provider<AwsHeaderInterceptor> headerInterceptorProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is kept here; each call asks the module again, reading the header interceptor
    // before the log interceptor.
    return provideAwsOkHttpClient(headerInterceptorProvider.get(), logInterceptorProvider.get());
  }

  public static ServiceDiModule_ProvideAwsOkHttpClientFactory create(
      Provider<AwsHeaderInterceptor> headerInterceptorProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    return new ServiceDiModule_ProvideAwsOkHttpClientFactory(headerInterceptorProvider, logInterceptorProvider);
  }

  /**
   * A null from the module becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static OkHttpClient provideAwsOkHttpClient(AwsHeaderInterceptor headerInterceptor, HttpLoggingInterceptor logInterceptor) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideAwsOkHttpClient(headerInterceptor, logInterceptor));
  }
}
