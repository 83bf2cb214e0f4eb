/*
 * Builds SnapMatchRepository objects for Dagger: get() pulls a SnapMatchService and an AppPref
 * from the two stored providers and passes them to newInstance, which calls the repository
 * constructor. Instances are made only through create(), because the constructor is private.
 * newInstance lets a caller build a repository from values it already holds.
 */
package com.dorvotia.common.api.repository;

import com.dorvotia.common.api.service.SnapMatchService;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SnapMatchRepository_Factory implements Factory<SnapMatchRepository> {
  private final Provider<SnapMatchService> serviceProvider;

  private final Provider<AppPref> prefProvider;

  private SnapMatchRepository_Factory(Provider<SnapMatchService> serviceProvider,
      Provider<AppPref> prefProvider) {
    this.serviceProvider = serviceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public SnapMatchRepository get() {
    // The service provider is asked first, then the pref provider, on every call. newInstance
    // always uses new, so each get() returns a separate repository.
    return newInstance(serviceProvider.get(), prefProvider.get());
  }

  public static SnapMatchRepository_Factory create(Provider<SnapMatchService> serviceProvider,
      Provider<AppPref> prefProvider) {
    return new SnapMatchRepository_Factory(serviceProvider, prefProvider);
  }

  public static SnapMatchRepository newInstance(SnapMatchService service, AppPref pref) {
    return new SnapMatchRepository(service, pref);
  }
}
