/*
 * Declares the one method through which a component injects a MatchV2Fragment.
 */
package com.dorvotia.common.feature_match;

public interface MatchV2Fragment_GeneratedInjector {
  void injectMatchV2Fragment(MatchV2Fragment matchV2Fragment);
}
