/*
 * Binds the view_down_loading layout, a ConstraintLayout holding a Guideline, a text hint and a
 * Lottie animation view, to typed fields. Inflation always ends in bind, which checks the three
 * children in order. bind either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewDownLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, yet bind still requires it and fails if the layout
   * lacks a view with this id.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final MaterialTextView loadingHint;

  /**
   * The binding only holds this reference and does nothing else with the animation view.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  private ViewDownLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gh1,
      @NonNull MaterialTextView loadingHint, @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.gh1 = gh1;
    this.loadingHint = loadingHint;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root, which bind
    // then casts to ConstraintLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_down_loading, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // For example, if loadingHint is missing, gh1 is found, id is left at R.id.loadingHint, and
    // loadingView is never looked up.
    missingId: {
      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.loadingHint;
      MaterialTextView loadingHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingHint == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root must be a ConstraintLayout for this
      // cast.
      return new ViewDownLoadingBinding((ConstraintLayout) rootView, gh1, loadingHint, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
