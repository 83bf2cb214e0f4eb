/*
 * Declares one method that takes a VisitorsFilterDistancePrefSelectionSheet so its dependencies
 * can be injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterDistancePrefSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterDistancePrefSelectionSheet(
      VisitorsFilterDistancePrefSelectionSheet visitorsFilterDistancePrefSelectionSheet);
}
