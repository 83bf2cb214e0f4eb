/*
 * Hilt component hook that injects dependencies into a given PicksFragment.
 */
package com.dorvotia.common.feature_picks;

public interface PicksFragment_GeneratedInjector {
  void injectPicksFragment(PicksFragment picksFragment);
}
