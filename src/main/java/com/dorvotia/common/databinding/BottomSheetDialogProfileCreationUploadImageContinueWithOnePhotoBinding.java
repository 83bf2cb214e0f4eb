/*
 * Binds a small bottom-sheet layout with a LinearLayoutCompat root and two buttons, one a
 * MaterialButton and one the project's GradientButton. inflate builds the tree and delegates to
 * bind, which finds both ids or throws naming the one not found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDialogProfileCreationUploadImageContinueWithOnePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Typed as GradientButton; a view of a different class under this id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final GradientButton uploadMoreButton;

  private BottomSheetDialogProfileCreationUploadImageContinueWithOnePhotoBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull MaterialButton continueButton,
      @NonNull GradientButton uploadMoreButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.uploadMoreButton = uploadMoreButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogProfileCreationUploadImageContinueWithOnePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogProfileCreationUploadImageContinueWithOnePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only; attaching is a separate step below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_profile_creation_upload_image_continue_with_one_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogProfileCreationUploadImageContinueWithOnePhotoBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups: continueButton is checked first, so when both are absent the exception names
    // continueButton.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.uploadMoreButton;
      GradientButton uploadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadMoreButton == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayoutCompat fails
      // this cast.
      return new BottomSheetDialogProfileCreationUploadImageContinueWithOnePhotoBinding((LinearLayoutCompat) rootView, continueButton,
          uploadMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
