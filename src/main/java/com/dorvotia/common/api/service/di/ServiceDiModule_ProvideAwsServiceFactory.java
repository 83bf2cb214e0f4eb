/*
 * Builds AwsService from an OkHttpClient: create() stores the client provider, and get() reads it
 * and passes the client to provideAwsService.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.service.AwsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies AwsService by delegating to ServiceDiModule.INSTANCE. The OkHttpClient is fetched
 * from its provider on every get().
 */
public final class ServiceDiModule_ProvideAwsServiceFactory implements Factory<AwsService> {
  /**
   * Which client arrives here depends on the binding that supplies this provider; this factory
   * takes any OkHttpClient.
   */
  private final Provider<OkHttpClient> clientProvider;

  private ServiceDiModule_ProvideAwsServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AwsService get() {
    return provideAwsService(clientProvider.get());
  }

  public static ServiceDiModule_ProvideAwsServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new ServiceDiModule_ProvideAwsServiceFactory(clientProvider);
  }

  /**
   * Usable without a factory instance; a null from the module raises a NullPointerException.
   */
  public static AwsService provideAwsService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideAwsService(client));
  }
}
