/*
 * Declares one method that takes a VisitorsFilterIntentionsSelectionSheet so its dependencies can
 * be injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterIntentionsSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterIntentionsSelectionSheet(
      VisitorsFilterIntentionsSelectionSheet visitorsFilterIntentionsSelectionSheet);
}
