/*
 * Binds the distance_slider layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that card type. It exposes a caption, a
 * Slider, a Flow helper, an inner ConstraintLayout and a label for the selected distance. inflate
 * hands the root to bind, which resolves the five children by ID and throws on the first absent
 * one.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class DistanceSliderBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView; a root of any other class passed to bind fails at the final cast,
   * after the child lookups.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final Flow distancePrefFlow;

  /**
   * The Slider's range, step and value are not set here; they come from the layout or the caller.
   * This class also does not keep selectedDistanceLabel in sync with the slider.
   */
  @NonNull
  public final Slider distanceSlider;

  @NonNull
  public final ConstraintLayout distanceSliderLayout;

  @NonNull
  public final MaterialTextView selectedDistanceLabel;

  private DistanceSliderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView caption, @NonNull Flow distancePrefFlow,
      @NonNull Slider distanceSlider, @NonNull ConstraintLayout distanceSliderLayout,
      @NonNull MaterialTextView selectedDistanceLabel) {
    this.rootView = rootView;
    this.caption = caption;
    this.distancePrefFlow = distancePrefFlow;
    this.distanceSlider = distanceSlider;
    this.distanceSliderLayout = distanceSliderLayout;
    this.selectedDistanceLabel = selectedDistanceLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the card root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.distance_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the current lookup. For example, with distanceSlider absent, caption and
    // distancePrefFlow are found, the third lookup breaks, and the message names distanceSlider.
    missingId: {
      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.distancePrefFlow;
      Flow distancePrefFlow = ViewBindings.findChildViewById(rootView, id);
      if (distancePrefFlow == null) {
        break missingId;
      }

      id = R.id.distanceSlider;
      Slider distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.distanceSliderLayout;
      ConstraintLayout distanceSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceSliderLayout == null) {
        break missingId;
      }

      id = R.id.selectedDistanceLabel;
      MaterialTextView selectedDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistanceLabel == null) {
        break missingId;
      }

      return new DistanceSliderBinding((MaterialCardView) rootView, caption, distancePrefFlow,
          distanceSlider, distanceSliderLayout, selectedDistanceLabel);
    }
    // Converts the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
