/*
 * Declares the single method Dagger calls to fill a LikedHistoryFragment's injected fields.
 */
package com.dorvotia.common.feature_visitors.liked_history;

public interface LikedHistoryFragment_GeneratedInjector {
  void injectLikedHistoryFragment(LikedHistoryFragment likedHistoryFragment);
}
