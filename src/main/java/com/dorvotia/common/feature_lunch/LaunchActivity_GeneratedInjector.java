/*
 * Declares the single method a component implements to inject a LaunchActivity.
 */
package com.dorvotia.common.feature_lunch;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
