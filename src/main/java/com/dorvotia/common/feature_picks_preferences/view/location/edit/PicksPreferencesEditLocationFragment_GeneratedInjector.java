/*
 * Declares a single method that takes the edit location fragment, through which an implementing
 * Dagger component injects its members.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.edit;

public interface PicksPreferencesEditLocationFragment_GeneratedInjector {
  void injectPicksPreferencesEditLocationFragment(
      PicksPreferencesEditLocationFragment picksPreferencesEditLocationFragment);
}
