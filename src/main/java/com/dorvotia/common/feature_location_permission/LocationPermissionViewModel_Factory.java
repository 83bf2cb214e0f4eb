/*
 * Supplies LocationPermissionViewModel to Dagger. The view model takes no dependencies, so get()
 * and newInstance() call its no-argument constructor, and create() returns one shared factory.
 */
package com.dorvotia.common.feature_location_permission;

import dagger.internal.Factory;

public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  @Override
  public LocationPermissionViewModel get() {
    return newInstance();
  }

  public static LocationPermissionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPermissionViewModel newInstance() {
    return new LocationPermissionViewModel();
  }

  /**
   * The holder class builds the shared factory only when create() first reads INSTANCE, and class
   * initialization runs that once.
   */
  private static final class InstanceHolder {
    static final LocationPermissionViewModel_Factory INSTANCE = new LocationPermissionViewModel_Factory();
  }
}
