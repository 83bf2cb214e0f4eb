/*
 * Binds the modal_photo_upload_invalid layout to its FrameLayout root and six views: two
 * MaterialTextViews, an ImageView, a LinearLayoutCompat and two MaterialButtons. Callers reach
 * bind through inflate or call it on a view they already hold. It looks up each view in
 * declaration order, returns the holder when all are present and otherwise throws, naming the
 * first id it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ModalPhotoUploadInvalidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final ImageView failedPhoto;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  private ModalPhotoUploadInvalidBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView content, @NonNull ImageView failedPhoto,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.failedPhoto = failedPhoto;
    this.layout = layout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPhotoUploadInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPhotoUploadInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that bind always receives this layout's root regardless of parent.
    View root = inflater.inflate(R.layout.modal_photo_upload_invalid, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPhotoUploadInvalidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go content, failedPhoto, layout, negativeButton, positiveButton, title; if both
    // failedPhoto and title are missing, only failedPhoto is reported.
    missingId: {
      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.failedPhoto;
      ImageView failedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (failedPhoto == null) {
        break missingId;
      }

      // Uses the same R.id.layout constant as other layouts with a view of that name; the search
      // is scoped to this rootView, so there is no clash.
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all six views are found.
      return new ModalPhotoUploadInvalidBinding((FrameLayout) rootView, content, failedPhoto,
          layout, negativeButton, positiveButton, title);
    }
    // Builds the message from the resource name of the id left in id when the block was broken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
