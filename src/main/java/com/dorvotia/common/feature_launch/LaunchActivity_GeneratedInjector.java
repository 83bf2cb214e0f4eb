/*
 * Declares the injection hook through which LaunchActivity receives its dependencies.
 */
package com.dorvotia.common.feature_launch;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity activity);
}
