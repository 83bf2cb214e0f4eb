/*
 * Gathers the camera preview, hole overlay, guideline, tooltip views and an included debug layout
 * from the custom_view_liveness_verification layout into final fields, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance comes from a layout in which all six required
 * children were found. bind checks them one at a time in a fixed order and throws on the first one
 * that is absent. The root must be a ConstraintLayout or the final cast fails.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.feature_verification.component.HoleView;
import com.google.android.material.textview.MaterialTextView;

public final class CustomViewLivenessVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final Guideline ghBottom;

  @NonNull
  public final HoleView holeView;

  /**
   * Holds a nested binding that bind builds from the included layout's view, not the view itself.
   */
  @NonNull
  public final ViewDebugVerificationBinding lumaStatsLayout;

  @NonNull
  public final MaterialTextView tooltipLabel;

  @NonNull
  public final LinearLayoutCompat tooltips;

  private CustomViewLivenessVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull Guideline ghBottom, @NonNull HoleView holeView,
      @NonNull ViewDebugVerificationBinding lumaStatsLayout,
      @NonNull MaterialTextView tooltipLabel, @NonNull LinearLayoutCompat tooltips) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ghBottom = ghBottom;
    this.holeView = holeView;
    this.lumaStatsLayout = lumaStatsLayout;
    this.tooltipLabel = tooltipLabel;
    this.tooltips = tooltips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLivenessVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLivenessVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be generated, and attachment is left to
    // the explicit addView below; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_view_liveness_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLivenessVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.ghBottom;
      Guideline ghBottom = ViewBindings.findChildViewById(rootView, id);
      if (ghBottom == null) {
        break missingId;
      }

      id = R.id.holeView;
      HoleView holeView = ViewBindings.findChildViewById(rootView, id);
      if (holeView == null) {
        break missingId;
      }

      id = R.id.lumaStatsLayout;
      // Looked up as a plain View because the field stores the binding object, not the view.
      View lumaStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lumaStatsLayout == null) {
        break missingId;
      }
      ViewDebugVerificationBinding binding_lumaStatsLayout = ViewDebugVerificationBinding.bind(lumaStatsLayout);

      id = R.id.tooltipLabel;
      MaterialTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.tooltips;
      LinearLayoutCompat tooltips = ViewBindings.findChildViewById(rootView, id);
      if (tooltips == null) {
        break missingId;
      }

      return new CustomViewLivenessVerificationBinding((ConstraintLayout) rootView, cameraPreview,
          ghBottom, holeView, binding_lumaStatsLayout, tooltipLabel, tooltips);
    }
    // Reached only through a break, and id still holds the last id tried; for example, a missing
    // holeView after two found views is reported by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
