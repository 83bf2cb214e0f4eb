/*
 * Declares the one method through which a dependency-injection component supplies dependencies to
 * a DebugRatingPromptLocationFragment.
 */
package com.dorvotia.common.feature_debug.rating;

public interface DebugRatingPromptLocationFragment_GeneratedInjector {
  void injectDebugRatingPromptLocationFragment(
      DebugRatingPromptLocationFragment debugRatingPromptLocationFragment);
}
