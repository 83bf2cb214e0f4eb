/*
 * Declares one method that injects dependencies into a LocationPermissionFragment.
 */
package com.dorvotia.common.feature_location_permission.ui;

public interface LocationPermissionFragment_GeneratedInjector {
  void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);
}
