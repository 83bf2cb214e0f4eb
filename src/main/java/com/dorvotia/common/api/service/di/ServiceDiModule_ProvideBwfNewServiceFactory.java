/*
 * Builds BwfNewService from an OkHttpClient: create() keeps the client provider, and get() reads
 * it and hands the client to provideBwfNewService.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.service.BwfNewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies BwfNewService by delegating to ServiceDiModule.INSTANCE. The OkHttpClient is fetched
 * from its provider on every get().
 */
public final class ServiceDiModule_ProvideBwfNewServiceFactory implements Factory<BwfNewService> {
  private final Provider<OkHttpClient> clientProvider;

  private ServiceDiModule_ProvideBwfNewServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Keeps no service between calls, so each get() asks the module again.
   */
  @Override
  public BwfNewService get() {
    return provideBwfNewService(clientProvider.get());
  }

  public static ServiceDiModule_ProvideBwfNewServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new ServiceDiModule_ProvideBwfNewServiceFactory(clientProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
   * returning it.
   */
  public static BwfNewService provideBwfNewService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideBwfNewService(client));
  }
}
