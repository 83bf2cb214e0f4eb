/*
 * Binds the activity_main layout: a bottom navigation bar, a fragment container, an error overlay
 * with its message text, a tooltip and a no-connection hint. bind resolves the six children by id
 * in a fixed order and takes the root itself as flRoot without a lookup. Only then does it call
 * the private constructor, so an instance exists only when all six child views are present.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final FrameLayout cntFragment;

  @NonNull
  public final FrameLayout flError;

  /**
   * Same object as rootView; it is exposed publicly under this name while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final AppTextView newVisitorsTooltip;

  @NonNull
  public final MaterialTextView noConnectionHint;

  @NonNull
  public final TextView tvErrorMessage;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavBar, @NonNull FrameLayout cntFragment,
      @NonNull FrameLayout flError, @NonNull ConstraintLayout flRoot,
      @NonNull AppTextView newVisitorsTooltip, @NonNull MaterialTextView noConnectionHint,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.cntFragment = cntFragment;
    this.flError = flError;
    this.flRoot = flRoot;
    this.newVisitorsTooltip = newVisitorsTooltip;
    this.noConnectionHint = noConnectionHint;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when attachToParent is true, because the inflater would
    // otherwise return parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottomNavBar;
      BottomNavigationView bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.cnt_fragment;
      FrameLayout cntFragment = ViewBindings.findChildViewById(rootView, id);
      if (cntFragment == null) {
        break missingId;
      }

      id = R.id.fl_error;
      FrameLayout flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }

      // The root is not searched for: findChildViewById only looks below rootView, so the root is
      // taken directly and cast. id is not updated here because this step cannot fail by absence;
      // a wrong root type throws ClassCastException instead.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.newVisitorsTooltip;
      AppTextView newVisitorsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsTooltip == null) {
        break missingId;
      }

      id = R.id.noConnectionHint;
      MaterialTextView noConnectionHint = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionHint == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      // Last lookup; if it fails, the message names tv_error_message even though all earlier views
      // were found.
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavBar, cntFragment,
          flError, flRoot, newVisitorsTooltip, noConnectionHint, tvErrorMessage);
    }
    // Reached only by a break, so id always holds a resource id from R that getResourceName can
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
