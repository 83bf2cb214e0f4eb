/*
 * Gives typed access to the bottom_sheet_verification_quality_check_failed layout: a FrameLayout
 * root with a contentLayout container and a ctaButton. The inflate overloads produce the view
 * tree, and bind resolves the two children in order. The resulting holder keeps them in final
 * fields.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetVerificationQualityCheckFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MaterialButton ctaButton;

  private BottomSheetVerificationQualityCheckFailedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull MaterialButton ctaButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVerificationQualityCheckFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVerificationQualityCheckFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_verification_quality_check_failed, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVerificationQualityCheckFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is searched first, so a tree missing both views reports contentLayout. The
      // search covers only the views below rootView.
      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      return new BottomSheetVerificationQualityCheckFailedBinding((FrameLayout) rootView,
          contentLayout, ctaButton);
    }
    // The error path resolves the ID through rootView's resources, so the message shows a readable
    // resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
