/*
 * Binds the linear_progress_indicator_gradient layout, whose root is a MaterialCardView and which
 * holds one required Guideline, gv1. The inflate overloads funnel into bind. bind either returns a
 * holder with both references or throws, naming the gv1 id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;

public final class LinearProgressIndicatorGradientBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set only after bind has confirmed the view exists.
   */
  @NonNull
  public final Guideline gv1;

  private LinearProgressIndicatorGradientBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline gv1) {
    this.rootView = rootView;
    this.gv1 = gv1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearProgressIndicatorGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearProgressIndicatorGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflated view is never attached by this call
    // itself.
    View root = inflater.inflate(R.layout.linear_progress_indicator_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearProgressIndicatorGradientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the error message below can only ever name gv1.
      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, not a ConstraintLayout as in the other layouts.
      return new LinearProgressIndicatorGradientBinding((MaterialCardView) rootView, gv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
