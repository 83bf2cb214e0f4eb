/*
 * Binds the loading-photo layout, rooted in a ConstraintLayout, to typed references for its six
 * child views. Both inflate overloads create the tree and pass its root to bind, and bind can also
 * be given a tree inflated elsewhere. Every reference is resolved once in bind and then held in
 * final fields, so callers reach the children without further lookups.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CustomViewLoadingPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAddHint;

  @NonNull
  public final ShapeableImageView imageViewPhoto;

  @NonNull
  public final ShapeableImageView imageViewPhotoBg;

  @NonNull
  public final ImageView imageViewStatusFailed;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ShapeableImageView viewMask;

  /**
   * Receives views that bind has already found non-null; the constructor itself does no checking.
   */
  private CustomViewLoadingPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAddHint, @NonNull ShapeableImageView imageViewPhoto,
      @NonNull ShapeableImageView imageViewPhotoBg, @NonNull ImageView imageViewStatusFailed,
      @NonNull ProgressBar progressLoading, @NonNull ShapeableImageView viewMask) {
    this.rootView = rootView;
    this.imageViewAddHint = imageViewAddHint;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewPhotoBg = imageViewPhotoBg;
    this.imageViewStatusFailed = imageViewStatusFailed;
    this.progressLoading = progressLoading;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLoadingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that use the root standalone or attach it themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLoadingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs for its
    // cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_view_loading_photo, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLoadingPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, so only the first gap is reported: if image_view_photo_bg and
    // progress_loading are both absent, the break happens at image_view_photo_bg and the later
    // view is never searched.
    missingId: {
      id = R.id.image_view_add_hint;
      ImageView imageViewAddHint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddHint == null) {
        break missingId;
      }

      id = R.id.image_view_photo;
      ShapeableImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.image_view_photo_bg;
      ShapeableImageView imageViewPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoBg == null) {
        break missingId;
      }

      id = R.id.image_view_status_failed;
      ImageView imageViewStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusFailed == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.view_mask;
      ShapeableImageView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here
      // even though all six children were found.
      return new CustomViewLoadingPhotoBinding((ConstraintLayout) rootView, imageViewAddHint,
          imageViewPhoto, imageViewPhotoBg, imageViewStatusFailed, progressLoading, viewMask);
    }
    // Converts the id of the failed lookup into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
