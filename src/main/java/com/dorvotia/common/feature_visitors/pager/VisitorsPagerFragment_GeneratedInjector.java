/*
 * Declares the single method Dagger calls to fill a VisitorsPagerFragment's injected fields.
 */
package com.dorvotia.common.feature_visitors.pager;

public interface VisitorsPagerFragment_GeneratedInjector {
  void injectVisitorsPagerFragment(VisitorsPagerFragment visitorsPagerFragment);
}
