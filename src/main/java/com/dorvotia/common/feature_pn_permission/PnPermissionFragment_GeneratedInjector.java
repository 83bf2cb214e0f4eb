/*
 * Declares the one method a Hilt component implements to inject a PnPermissionFragment.
 */
package com.dorvotia.common.feature_pn_permission;

public interface PnPermissionFragment_GeneratedInjector {
  void injectPnPermissionFragment(PnPermissionFragment pnPermissionFragment);
}
