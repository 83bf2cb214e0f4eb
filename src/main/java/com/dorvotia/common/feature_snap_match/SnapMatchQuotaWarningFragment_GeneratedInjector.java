/*
 * Declares one method that performs member injection on a given SnapMatchQuotaWarningFragment
 * instance.
 */
package com.dorvotia.common.feature_snap_match;

public interface SnapMatchQuotaWarningFragment_GeneratedInjector {
  void injectSnapMatchQuotaWarningFragment(SnapMatchQuotaWarningFragment snapMatchQuotaWarningFragment);
}
