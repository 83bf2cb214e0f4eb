/*
 * Binds the view_app_slider layout: a ConstraintLayout root holding an ImageFilterView, a Material
 * Slider and a Flow helper. inflate produces the tree, and bind checks the three ids before the
 * private constructor stores them, throwing with the first missing id's name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.slider.Slider;

public final class ViewAppSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final Slider slider;

  /**
   * Flow is a ConstraintLayout virtual helper: it positions the views it references in a chain or
   * in wrapping rows and draws nothing itself.
   */
  @NonNull
  public final Flow tickFlow;

  private ViewAppSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull Slider slider, @NonNull Flow tickFlow) {
    this.rootView = rootView;
    this.background = background;
    this.slider = slider;
    this.tickFlow = tickFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when asked, attachment is done by addView below, so
    // the method still returns the slider layout's own root.
    View root = inflater.inflate(R.layout.view_app_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so a layout missing both slider and tickFlow reports
      // slider.
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tickFlow;
      Flow tickFlow = ViewBindings.findChildViewById(rootView, id);
      if (tickFlow == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires a
      // ConstraintLayout root.
      return new ViewAppSliderBinding((ConstraintLayout) rootView, background, slider, tickFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
