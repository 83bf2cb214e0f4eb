/*
 * Declares a single method that takes the overview fragment, through which an implementing Dagger
 * component injects its members.
 */
package com.dorvotia.common.feature_picks_preferences.view;

public interface PicksPreferencesOverviewFragment_GeneratedInjector {
  void injectPicksPreferencesOverviewFragment(PicksPreferencesOverviewFragment picksPreferencesOverviewFragment);
}
