/*
 * Binds the bottom_sheet_dialog_supercharge_introduction layout, exposing its two buttons, title,
 * description, price text and image as final typed fields under a FrameLayout root. Both inflate
 * overloads create the root and hand it to bind, which resolves the six children once in a fixed
 * order. Either every lookup succeeds and a complete binding is returned, or the first failed
 * lookup ends the search and its ID is reported in an exception.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogSuperchargeIntroductionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton boostMeButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView priceInfo;

  @NonNull
  public final ImageView rocketImage;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so the only instances are those bind builds after all six lookups succeeded.
   */
  private BottomSheetDialogSuperchargeIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton boostMeButton, @NonNull MaterialButton closeButton,
      @NonNull MaterialTextView description, @NonNull MaterialTextView priceInfo,
      @NonNull ImageView rocketImage, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.boostMeButton = boostMeButton;
    this.closeButton = closeButton;
    this.description = description;
    this.priceInfo = priceInfo;
    this.rocketImage = rocketImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSuperchargeIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSuperchargeIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root rather than parent while still using parent for
    // layout params. addView is the only place the root gets attached, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_supercharge_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSuperchargeIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step records its ID in id before searching, so the code after the block can report it.
    missingId: {
      id = R.id.boostMeButton;
      MaterialButton boostMeButton = ViewBindings.findChildViewById(rootView, id);
      if (boostMeButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      MaterialTextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.rocketImage;
      ImageView rocketImage = ViewBindings.findChildViewById(rootView, id);
      if (rocketImage == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, the type getRoot returns.
      return new BottomSheetDialogSuperchargeIntroductionBinding((FrameLayout) rootView,
          boostMeButton, closeButton, description, priceInfo, rocketImage, title);
    }
    // If boostMeButton, closeButton and description are found but priceInfo is not, the message
    // ends in package:id/priceInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
