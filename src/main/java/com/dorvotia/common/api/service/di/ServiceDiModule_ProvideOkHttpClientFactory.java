/*
 * Builds the general app OkHttpClient from an AppHeaderInterceptor and an HttpLoggingInterceptor:
 * create() keeps a provider for each, and get() reads both and passes them to provideOkHttpClient,
 * which asks the module for the client.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.header.AppHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the @AppOKHttp client by delegating to ServiceDiModule.INSTANCE. Both interceptors are
 * fetched from their providers on every get().
 */
public final class ServiceDiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers rather than instances, so each get() receives whatever the binding behind each
   * provider hands out at that moment.
   */
  private final Provider<AppHeaderInterceptor> headerInterceptorProvider;
  private final Provider<HttpLoggingInterceptor> logInterceptorProvider;

  private ServiceDiModule_ProvideOkHttpClientFactory(Provider<AppHeaderInterceptor> headerInterceptorProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The header interceptor is read before the log interceptor, matching the parameter order of
    // the module method.
    return provideOkHttpClient(headerInterceptorProvider.get(), logInterceptorProvider.get());
  }

  public static ServiceDiModule_ProvideOkHttpClientFactory create(
      Provider<AppHeaderInterceptor> headerInterceptorProvider, Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    return new ServiceDiModule_ProvideOkHttpClientFactory(headerInterceptorProvider, logInterceptorProvider);
  }

  /**
   * Rejects a null module result with a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(AppHeaderInterceptor headerInterceptor, HttpLoggingInterceptor logInterceptor) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideOkHttpClient(headerInterceptor, logInterceptor));
  }
}
