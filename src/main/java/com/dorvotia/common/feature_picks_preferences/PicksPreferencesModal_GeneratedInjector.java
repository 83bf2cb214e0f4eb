/*
 * Hilt component hook that injects dependencies into a given PicksPreferencesModal instance.
 */
package com.dorvotia.common.feature_picks_preferences;

public interface PicksPreferencesModal_GeneratedInjector {
  void injectPicksPreferencesModal(PicksPreferencesModal picksPreferencesModal);
}
