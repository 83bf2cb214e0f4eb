/*
 * Declares the single method Hilt uses to inject fields into a DpsFragment.
 */
package com.dorvotia.common.feature_dps;

public interface DpsFragment_GeneratedInjector {
  void injectDpsFragment(DpsFragment dpsFragment);
}
