/*
 * Binds the activity_phone_number_verification layout to typed fields. inflate builds the view
 * tree, attaches it to a parent if asked, then calls bind. bind looks up loading and
 * nav_host_fragment by ID and wraps them with the root ConstraintLayout. Every path to an instance
 * goes through bind, so a layout that lacks either ID fails at construction with a
 * NullPointerException naming that resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;

public final class ActivityPhoneNumberVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DownLoadingView loading;

  public final FragmentContainerView navHostFragment;

  private ActivityPhoneNumberVerificationBinding(ConstraintLayout rootView,
      DownLoadingView loading, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.loading = loading;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPhoneNumberVerificationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneNumberVerificationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the result is the layout
    // root rather than the parent. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_phone_number_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhoneNumberVerificationBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so on a break id holds the first missing view. For
    // example, if loading is found but nav_host_fragment is not, the exception names
    // nav_host_fragment.
    missingId: {
      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPhoneNumberVerificationBinding((ConstraintLayout) rootView, loading,
          navHostFragment);
    }
    // Reached only by a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
