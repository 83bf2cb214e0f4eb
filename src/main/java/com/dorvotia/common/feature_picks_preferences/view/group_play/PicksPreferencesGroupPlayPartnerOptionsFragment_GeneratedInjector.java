/*
 * Declares a single method that takes the group play partner options fragment, through which an
 * implementing Dagger component injects that fragment's members.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play;

public interface PicksPreferencesGroupPlayPartnerOptionsFragment_GeneratedInjector {
  void injectPicksPreferencesGroupPlayPartnerOptionsFragment(
      PicksPreferencesGroupPlayPartnerOptionsFragment picksPreferencesGroupPlayPartnerOptionsFragment);
}
