/*
 * Declares one method that injects dependencies into a MatchFragment.
 */
package com.dorvotia.common.feature_match;

public interface MatchFragment_GeneratedInjector {
  void injectMatchFragment(MatchFragment matchFragment);
}
