package com.dorvotia.common.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AppDatabase by delegating to AppDatabaseDiModule.INSTANCE. Each get() builds a new Room
 * database object; the component calls it once, behind AppDbHelper's DoubleCheck.
 */
public final class AppDatabaseDiModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  private AppDatabaseDiModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appContextProvider.get());
  }

  public static AppDatabaseDiModule_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new AppDatabaseDiModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppDatabaseDiModule.INSTANCE.provideAppDatabase(appContext));
  }
}
