/*
 * Supplies SnapMatchService to Dagger by calling provideSnapMatchService on the ServiceDiModule
 * INSTANCE singleton with an OkHttpClient taken from the stored provider. get() fetches a client
 * on each call and goes through the static method. That method also serves callers that already
 * hold a client, and create() is the only way to obtain a factory.
 */
package com.dorvotia.common.api.service.di;

import com.dorvotia.common.api.service.SnapMatchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ServiceDiModule_ProvideSnapMatchServiceFactory implements Factory<SnapMatchService> {
  private final Provider<OkHttpClient> clientProvider;

  private ServiceDiModule_ProvideSnapMatchServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SnapMatchService get() {
    return provideSnapMatchService(clientProvider.get());
  }

  public static ServiceDiModule_ProvideSnapMatchServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new ServiceDiModule_ProvideSnapMatchServiceFactory(clientProvider);
  }

  public static SnapMatchService provideSnapMatchService(OkHttpClient client) {
    // checkNotNullFromProvides throws if the module returns null, so a null service fails here
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(ServiceDiModule.INSTANCE.provideSnapMatchService(client));
  }
}
