/*
 * Declares the hook through which Hilt injects SnapMatchHomeFragmentBuilder's fields.
 */
package com.dorvotia.common.feature_snap_match.home;

public interface SnapMatchHomeFragmentBuilder_GeneratedInjector {
  void injectSnapMatchHomeFragmentBuilder(SnapMatchHomeFragmentBuilder UnusedBuilderParam);
}
