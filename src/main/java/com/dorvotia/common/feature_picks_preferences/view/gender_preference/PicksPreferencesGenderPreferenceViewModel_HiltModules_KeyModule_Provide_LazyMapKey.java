/*
 * Records, as a string, the view model class name used as the lazy map key for the KeyModule
 * entry, while keepFieldType keeps a typed reference to that class.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference;

public final class PicksPreferencesGenderPreferenceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PicksPreferencesGenderPreferenceViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.dorvotia.common.feature_picks_preferences.view.gender_preference.PicksPreferencesGenderPreferenceViewModel";
}
