/*
 * Declares one method that takes a VisitorsFilterGendersSelectionSheet so its dependencies can be
 * injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterGendersSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterGendersSelectionSheet(
      VisitorsFilterGendersSelectionSheet visitorsFilterGendersSelectionSheet);
}
