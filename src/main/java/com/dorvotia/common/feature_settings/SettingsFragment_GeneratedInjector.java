/*
 * Declares the one method a Hilt component implements to inject a SettingsFragment.
 */
package com.dorvotia.common.feature_settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
