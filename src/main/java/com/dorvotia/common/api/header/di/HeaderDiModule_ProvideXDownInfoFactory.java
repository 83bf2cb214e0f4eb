/*
 * Builds an XDownInfoProvider from the application context and AppPref: create() stores one
 * provider for each, and get() reads both and passes them to provideXDownInfo.
 */
package com.dorvotia.common.api.header.di;

import android.content.Context;

import com.dorvotia.common.api.header.XDownInfoProvider;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies XDownInfoProvider by delegating to HeaderDiModule.INSTANCE. XDownInfoProvider_Factory is
 * the constructor route.
 */
public final class HeaderDiModule_ProvideXDownInfoFactory implements Factory<XDownInfoProvider> {
  private final Provider<Context> appContextProvider;
  private final Provider<AppPref> appPrefProvider;

  private HeaderDiModule_ProvideXDownInfoFactory(Provider<Context> appContextProvider, Provider<AppPref> appPrefProvider) {
    this.appContextProvider = appContextProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public XDownInfoProvider get() {
    // The context provider is read before the AppPref provider, in the order the module method
    // takes them.
    return provideXDownInfo(appContextProvider.get(), appPrefProvider.get());
  }

  public static HeaderDiModule_ProvideXDownInfoFactory create(
      Provider<Context> appContextProvider, Provider<AppPref> appPrefProvider) {
    return new HeaderDiModule_ProvideXDownInfoFactory(appContextProvider, appPrefProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null, so
   * callers never receive a null provider.
   */
  public static XDownInfoProvider provideXDownInfo(Context appContext, AppPref appPref) {
    return Preconditions.checkNotNullFromProvides(HeaderDiModule.INSTANCE.provideXDownInfo(appContext, appPref));
  }
}
