/*
 * Declares a single method that takes the gender preference fragment, through which an
 * implementing Dagger component injects that fragment's members.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference;

public interface PicksPreferencesGenderPreferenceFragment_GeneratedInjector {
  void injectPicksPreferencesGenderPreferenceFragment(
      PicksPreferencesGenderPreferenceFragment picksPreferencesGenderPreferenceFragment);
}
