/*
 * Builds an AppDbHelper around an AppDatabase; get() asks the held provider for a database and
 * passes it to newInstance, so every get() constructs a new helper.
 */
package com.dorvotia.common.database;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
  private final Provider<AppDatabase> appDbProvider;

  private AppDbHelper_Factory(Provider<AppDatabase> appDbProvider) {
    this.appDbProvider = appDbProvider;
  }

  @Override
  public AppDbHelper get() {
    return newInstance(appDbProvider.get());
  }

  public static AppDbHelper_Factory create(Provider<AppDatabase> appDbProvider) {
    return new AppDbHelper_Factory(appDbProvider);
  }

  public static AppDbHelper newInstance(AppDatabase appDb) {
    return new AppDbHelper(appDb);
  }
}
