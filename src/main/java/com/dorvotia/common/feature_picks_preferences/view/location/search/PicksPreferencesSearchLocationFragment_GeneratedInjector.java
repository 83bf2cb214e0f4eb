/*
 * Declares a single method that takes the search location fragment, through which an implementing
 * Dagger component injects its members.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.search;

public interface PicksPreferencesSearchLocationFragment_GeneratedInjector {
  void injectPicksPreferencesSearchLocationFragment(
      PicksPreferencesSearchLocationFragment picksPreferencesSearchLocationFragment);
}
