/*
 * Holds the views of the upload photo picker bottom sheet: the camera, gallery and cancel buttons
 * and a top gradient view. inflate builds the layout and hands its root to bind. bind looks each
 * view up by id and either returns a binding with all four or throws, naming the first one it
 * could not find.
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
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDialogUploadPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cameraButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton galleryButton;

  @NonNull
  public final View topGradient;

  private BottomSheetDialogUploadPhotoPickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cameraButton, @NonNull MaterialButton cancelButton, @NonNull MaterialButton galleryButton, @NonNull View topGradient) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogUploadPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // container it is later added to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogUploadPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and the root is attached
    // separately below, so bind runs on the same root either way. When attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_upload_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogUploadPhotoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so on a break id holds the view that was missing.
    // The first gap in this order is reported: with cancelButton and galleryButton both absent,
    // the message names cancelButton.
    missingId: {
      id = R.id.cameraButton;
      MaterialButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      MaterialButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetDialogUploadPhotoPickerBinding((ConstraintLayout) rootView, cameraButton, cancelButton, galleryButton, topGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
