/*
 * A Dagger factory for ZendeskHelper whose constructor is private, so instances come only from
 * create(). Each get() reads a Context from the stored provider and passes it to the static
 * provideZendeskHelper(), which both get() and direct callers can use.
 */
package com.dorvotia.common.third_party_service.zendesk;

import android.content.Context;

import com.dorvotia.common.third_party_service.ZendeskHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ZendeskHelper by delegating to ZendeskModule.INSTANCE, which also runs initial() on it.
 */
public final class ZendeskModule_ProvideZendeskHelperFactory implements Factory<ZendeskHelper> {
  private final Provider<Context> appContextProvider;

  private ZendeskModule_ProvideZendeskHelperFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ZendeskHelper get() {
    // No helper is cached here. Every get() reads the provider again and builds a new helper
    // through the module.
    return provideZendeskHelper(appContextProvider.get());
  }

  public static ZendeskModule_ProvideZendeskHelperFactory create(
      Provider<Context> appContextProvider) {
    return new ZendeskModule_ProvideZendeskHelperFactory(appContextProvider);
  }

  public static ZendeskHelper provideZendeskHelper(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(ZendeskModule.INSTANCE.provideZendeskHelper(appContext));
  }
}
