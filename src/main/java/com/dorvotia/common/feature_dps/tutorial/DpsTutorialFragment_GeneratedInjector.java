/*
 * Declares the single method Hilt uses to inject fields into a DpsTutorialFragment.
 */
package com.dorvotia.common.feature_dps.tutorial;

public interface DpsTutorialFragment_GeneratedInjector {
  void injectDpsTutorialFragment(DpsTutorialFragment dpsTutorialFragment);
}
