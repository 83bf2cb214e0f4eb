/*
 * Binds the selection_sheet_visitors_distance_pref layout, a call-to-action button and a
 * DistanceSlider under a ConstraintLayout root. inflate builds the view tree and forwards it to
 * bind. bind checks that both children exist before constructing the holder, so the public fields
 * are never null. Reading or setting the distance goes through the DistanceSlider's own methods,
 * not through this class.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_distance_slider.DistanceSlider;
import com.google.android.material.button.MaterialButton;

public final class SelectionSheetVisitorsDistancePrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * The custom slider found by id distanceSliderView. For the lookup to succeed, the layout must
   * declare a view of this type, or a subclass of it, with that id.
   */
  @NonNull
  public final DistanceSlider distanceSliderView;

  private SelectionSheetVisitorsDistancePrefBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull DistanceSlider distanceSliderView) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.distanceSliderView = distanceSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetVisitorsDistancePrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetVisitorsDistancePrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached by hand when requested. With attachToParent true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.selection_sheet_visitors_distance_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetVisitorsDistancePrefBinding bind(@NonNull View rootView) {
    int id;
    // If ctaButton is absent the block exits before the slider is even searched for, so only the
    // first missing view is ever reported.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.distanceSliderView;
      DistanceSlider distanceSliderView = ViewBindings.findChildViewById(rootView, id);
      if (distanceSliderView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root is cast to ConstraintLayout to
      // match the getRoot return type.
      return new SelectionSheetVisitorsDistancePrefBinding((ConstraintLayout) rootView, ctaButton, distanceSliderView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
