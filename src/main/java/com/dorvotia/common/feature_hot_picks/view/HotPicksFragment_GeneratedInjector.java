/*
 * Declares the one method through which a HotPicksFragment receives its dependencies.
 */
package com.dorvotia.common.feature_hot_picks.view;

public interface HotPicksFragment_GeneratedInjector {
  void injectHotPicksFragment(HotPicksFragment eInjector);
}
