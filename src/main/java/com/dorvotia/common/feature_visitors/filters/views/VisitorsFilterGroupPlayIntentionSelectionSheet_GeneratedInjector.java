/*
 * Declares one method that takes a VisitorsFilterGroupPlayIntentionSelectionSheet so its
 * dependencies can be injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterGroupPlayIntentionSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterGroupPlayIntentionSelectionSheet(
      VisitorsFilterGroupPlayIntentionSelectionSheet visitorsFilterGroupPlayIntentionSelectionSheet);
}
