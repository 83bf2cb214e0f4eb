/*
 * Binds the activity_launch layout, exposing as fields a navigation fragment container, a
 * no-connection warning text with its Flow helper, a LottieAnimationView and a LoadingView.
 * Callers get an instance from either inflate overload or from bind on an already inflated tree.
 * All three paths funnel into bind, which checks each id before the private constructor stores the
 * views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.views.LoadingView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final MaterialTextView noConnectionWarning;

  @NonNull
  public final LottieAnimationView splashExitAnim;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final Flow noConnectionFlow;

  /**
   * Stores the views as given; because the fields are final, the set of views is fixed for the
   * binding's lifetime.
   */
  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHost, @NonNull MaterialTextView noConnectionWarning,
      @NonNull LottieAnimationView splashExitAnim, @NonNull LoadingView loading, @NonNull Flow noConnectionFlow) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.noConnectionWarning = noConnectionWarning;
    this.splashExitAnim = splashExitAnim;
    this.loading = loading;
    this.noConnectionFlow = noConnectionFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Lookups run navHost, noConnectionWarning, splashExitAnim, loading, noConnectionFlow; the
    // first absent one ends the block, so later views are not searched at all.
    missingId: {
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.noConnectionWarning;
      MaterialTextView noConnectionWarning = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionWarning == null) {
        break missingId;
      }

      id = R.id.splashExitAnim;
      LottieAnimationView splashExitAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashExitAnim == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noConnectionFlow;
      // The Flow helper is a view in the tree like the others, so it must carry this id in the
      // layout or bind fails.
      Flow noConnectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionFlow == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((ConstraintLayout) rootView, navHost, noConnectionWarning,
          splashExitAnim, loading, noConnectionFlow);
    }
    // getResourceName yields the full name, in the form package:id/noConnectionFlow, so a missing
    // view is reported by name rather than by number. The thrown NullPointerException is the
    // single failure signal for a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
