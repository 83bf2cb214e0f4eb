/*
 * Declares a single method that takes the group play partner fragment, through which an
 * implementing Dagger component injects its members.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play;

public interface PicksPreferencesGroupPlayPartnerFragment_GeneratedInjector {
  void injectPicksPreferencesGroupPlayPartnerFragment(
      PicksPreferencesGroupPlayPartnerFragment picksPreferencesGroupPlayPartnerFragment);
}
