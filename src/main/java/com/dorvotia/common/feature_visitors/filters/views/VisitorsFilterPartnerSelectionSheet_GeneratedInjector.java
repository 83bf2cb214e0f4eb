/*
 * Declares one method that takes a VisitorsFilterPartnerSelectionSheet so its dependencies can be
 * injected.
 */
package com.dorvotia.common.feature_visitors.filters.views;

public interface VisitorsFilterPartnerSelectionSheet_GeneratedInjector {
  void injectVisitorsFilterPartnerSelectionSheet(
      VisitorsFilterPartnerSelectionSheet visitorsFilterPartnerSelectionSheet);
}
