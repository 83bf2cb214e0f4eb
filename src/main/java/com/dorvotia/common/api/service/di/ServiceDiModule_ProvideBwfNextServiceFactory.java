/*
 * Builds BwfNextService from an OkHttpClient: create() keeps the client provider, and get() reads
 * it and hands the client to provideBwfNextService.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.service.BwfNextService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies BwfNextService by delegating to ServiceDiModule.INSTANCE. The OkHttpClient is fetched
 * from its provider on every get().
 */
public final class ServiceDiModule_ProvideBwfNextServiceFactory implements Factory<BwfNextService> {
  /**
   * Set once in the private constructor; create() is the only way to build this factory.
   */
  private final Provider<OkHttpClient> clientProvider;

  private ServiceDiModule_ProvideBwfNextServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BwfNextService get() {
    return provideBwfNextService(clientProvider.get());
  }

  public static ServiceDiModule_ProvideBwfNextServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new ServiceDiModule_ProvideBwfNextServiceFactory(clientProvider);
  }

  /**
   * Static, so it can be called with a client directly; a null from the module becomes a
   * NullPointerException.
   */
  public static BwfNextService provideBwfNextService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideBwfNextService(client));
  }
}
