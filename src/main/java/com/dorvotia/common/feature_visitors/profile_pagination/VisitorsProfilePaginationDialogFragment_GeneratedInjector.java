/*
 * Declares the single method Dagger calls to fill the injected fields of a
 * VisitorsProfilePaginationDialogFragment.
 */
package com.dorvotia.common.feature_visitors.profile_pagination;

public interface VisitorsProfilePaginationDialogFragment_GeneratedInjector {
  void injectVisitorsProfilePaginationDialogFragment(
      VisitorsProfilePaginationDialogFragment visitorsProfilePaginationDialogFragment);
}
