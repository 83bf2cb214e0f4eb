/*
 * Builds FlirtRequestDataSource objects. get() pulls an AppPref from the stored provider and
 * passes it to newInstance, which runs the constructor, so each call to get() yields a new data
 * source.
 */
package com.dorvotia.common.feature_flirt_request;

import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlirtRequestDataSource_Factory implements Factory<FlirtRequestDataSource> {
  private final Provider<AppPref> prefProvider;

  private FlirtRequestDataSource_Factory(Provider<AppPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public FlirtRequestDataSource get() {
    return newInstance(prefProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved until get() is called.
   */
  public static FlirtRequestDataSource_Factory create(Provider<AppPref> prefProvider) {
    return new FlirtRequestDataSource_Factory(prefProvider);
  }

  public static FlirtRequestDataSource newInstance(AppPref pref) {
    return new FlirtRequestDataSource(pref);
  }
}
