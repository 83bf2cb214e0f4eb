/*
 * Declares one method that receives a VisitorsFilterActivityStatusSelectionSheet so its
 * dependencies can be injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterActivityStatusSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterActivityStatusSelectionSheet(
      VisitorsFilterActivityStatusSelectionSheet visitorsFilterActivityStatusSelectionSheet);
}
