/*
 * Declares the single method Dagger calls to fill a VisitorsFragment's injected fields.
 */
package com.dorvotia.common.feature_visitors.list;

public interface VisitorsFragment_GeneratedInjector {
  void injectVisitorsFragment(VisitorsFragment visitorsFragment);
}
