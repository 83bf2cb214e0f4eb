package com.dorvotia.common.feature_visitors.profile_pagination;

import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that VisitorsProfilePaginationDialogFragment extends. inject() casts this to
 * VisitorsProfilePaginationDialogFragment, so it only works on instances of that subclass.
 */
public abstract class Hilt_VisitorsProfilePaginationDialogFragment extends SafeTransactionDialogFragment {
  private boolean injected = false;

  Hilt_VisitorsProfilePaginationDialogFragment() {
    super();
  }

  Hilt_VisitorsProfilePaginationDialogFragment(int style) {
    super(style);
  }

  Hilt_VisitorsProfilePaginationDialogFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_VisitorsProfilePaginationDialogFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VisitorsProfilePaginationDialogFragment_GeneratedInjector) generatedComponent()).injectVisitorsProfilePaginationDialogFragment(UnsafeCasts.<VisitorsProfilePaginationDialogFragment>unsafeCast(this));
    }
  }
}
