/*
 * Declares a single method through which a Dagger component injects the tutorial dialog fragment.
 */
package com.dorvotia.common.feature_picks_tutorial;

public interface PicksTutorialDialogFragment_GeneratedInjector {
  void injectPicksTutorialDialogFragment(PicksTutorialDialogFragment picksTutorialDialogFragment);
}
