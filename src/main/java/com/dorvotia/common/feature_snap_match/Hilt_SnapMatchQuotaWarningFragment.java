/*
 * Injects the snap-match quota warning dialog's members on attach and routes its context and
 * inflation through the fragment's Hilt component. onAttach builds the component context once and
 * then calls inject(), which the injected flag limits to a single run. getContext() hands out that
 * context wrapper, and onGetLayoutInflater() clones the inflater onto a wrapper of its own. The
 * constructors forward style, window animations and the padding flag unchanged to
 * SafeTransactionDialogFragment.
 */
package com.dorvotia.common.feature_snap_match;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import com.dorvotia.common.fragment.SafeTransactionDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that SnapMatchQuotaWarningFragment extends. inject() casts this to
 * SnapMatchQuotaWarningFragment, so it only works on instances of that subclass.
 */
public abstract class Hilt_SnapMatchQuotaWarningFragment extends SafeTransactionDialogFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_SnapMatchQuotaWarningFragment() {
    super();
  }

  Hilt_SnapMatchQuotaWarningFragment(int style) {
    super(style);
  }

  Hilt_SnapMatchQuotaWarningFragment(int style, int windowAnimations) {
    super(style, windowAnimations);
  }

  Hilt_SnapMatchQuotaWarningFragment(int style, int windowAnimations, boolean updateRootViewVerticalPaddingWhenWindowInsetsApplied) {
    super(style, windowAnimations, updateRootViewVerticalPaddingWhenWindowInsetsApplied);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to another activity would leave the wrapper pointing at the first one, so that
    // case fails with the given message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The first attach creates the wrapper and reads the get-context fix flag, and later attaches
    // keep both.
    if (componentContext == null) {
      // The wrapper (a FragmentContextWrapper) gives views inflated here the fragment's component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the host gone, this returns null unless the fix is disabled, in which case the last
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that reaches the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector runs; on one attach both onAttach overloads call this, and only
      // the first call injects.
      injected = true;
      ((SnapMatchQuotaWarningFragment_GeneratedInjector) generatedComponent()).injectSnapMatchQuotaWarningFragment(UnsafeCasts.<SnapMatchQuotaWarningFragment>unsafeCast(this));
    }
  }
}
