package com.dorvotia.common.api.service.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the HttpLoggingInterceptor by delegating to ServiceDiModule.INSTANCE. Holds no state, so
 * one shared instance serves every caller; each get() still builds a new interceptor.
 */
public final class ServiceDiModule_ProvideLogInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLogInterceptor();
  }

  public static ServiceDiModule_ProvideLogInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLogInterceptor() {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideLogInterceptor());
  }

  private static final class InstanceHolder {
    static final ServiceDiModule_ProvideLogInterceptorFactory INSTANCE = new ServiceDiModule_ProvideLogInterceptorFactory();
  }
}
