/*
 * Declares one method that takes a VisitorsFilterAgeRangeSelectionSheet so its dependencies can be
 * injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterAgeRangeSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterAgeRangeSelectionSheet(VisitorsFilterAgeRangeSelectionSheet visitorsFilterAgeRangeSelectionSheet);
}
