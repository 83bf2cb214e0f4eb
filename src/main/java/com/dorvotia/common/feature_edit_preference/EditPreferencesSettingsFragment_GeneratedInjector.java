/*
 * Declares the single method Hilt uses to inject fields into an EditPreferencesSettingsFragment.
 */
package com.dorvotia.common.feature_edit_preference;

public interface EditPreferencesSettingsFragment_GeneratedInjector {
  void injectEditPreferencesSettingsFragment(
      EditPreferencesSettingsFragment editPreferencesSettingsFragment);
}
