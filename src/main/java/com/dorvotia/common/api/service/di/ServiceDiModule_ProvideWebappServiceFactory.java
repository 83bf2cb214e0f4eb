/*
 * Builds WebAppService from an OkHttpClient: create() keeps the client provider, and get() reads
 * it and passes the client to provideWebappService.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.service.WebAppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies WebAppService by delegating to ServiceDiModule.INSTANCE. The OkHttpClient is fetched
 * from its provider on every get().
 */
public final class ServiceDiModule_ProvideWebappServiceFactory implements Factory<WebAppService> {
  /**
   * Set once in the private constructor and never reassigned.
   */
  private final Provider<OkHttpClient> clientProvider;

  private ServiceDiModule_ProvideWebappServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WebAppService get() {
    return provideWebappService(clientProvider.get());
  }

  public static ServiceDiModule_ProvideWebappServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    // Each call returns a new factory around the given provider.
    return new ServiceDiModule_ProvideWebappServiceFactory(clientProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException rather than returned.
   */
  public static WebAppService provideWebappService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideWebappService(client));
  }
}
