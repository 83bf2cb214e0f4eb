/*
 * Turns the application context into the language header value: create() stores a Context
 * provider, and get() reads it and hands the context to provideLanguageHeader.
 */
package com.dorvotia.common.api.header.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the language header String by delegating to HeaderDiModule.INSTANCE. The context is
 * fetched from its provider on every get().
 */
public final class HeaderDiModule_ProvideLanguageHeaderFactory implements Factory<String> {
  private final Provider<Context> appContextProvider;

  private HeaderDiModule_ProvideLanguageHeaderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    return provideLanguageHeader(appContextProvider.get());
  }

  public static HeaderDiModule_ProvideLanguageHeaderFactory create(
      Provider<Context> appContextProvider) {
    return new HeaderDiModule_ProvideLanguageHeaderFactory(appContextProvider);
  }

  /**
   * Static so callers can use it without a factory; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so no null header is ever returned.
   */
  public static String provideLanguageHeader(Context appContext) {
    return Preconditions.checkNotNullFromProvides(HeaderDiModule.INSTANCE.provideLanguageHeader(appContext));
  }
}
