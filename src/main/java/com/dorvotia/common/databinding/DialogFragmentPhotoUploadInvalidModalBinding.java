/*
 * Binds the dialog_fragment_photo_upload_invalid_modal layout, whose root must be a FrameLayout,
 * to eight typed view fields. inflate builds the view tree and passes its root to bind. bind looks
 * up each child id in order, stopping at the first one that is missing, and builds the instance
 * only when all are present. One field, frame, is not looked up at all: it is the root view
 * itself. So frame and getRoot return the same object.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentPhotoUploadInvalidModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain Button, unlike uploadButton, which uses the module's GradientButton type. Each field's
   * type must match the class of the view carrying that id.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialTextView failedMessageContent;

  @NonNull
  public final MaterialTextView failedMessageTitle;

  @NonNull
  public final ImageView failedPhoto;

  @NonNull
  public final MaterialCardView failedPhotoCard;

  /**
   * Always the same object as rootView. bind assigns it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout modalFrame;

  @NonNull
  public final GradientButton uploadButton;

  /**
   * Private, so instances exist only after bind has found and null-checked every child view.
   */
  private DialogFragmentPhotoUploadInvalidModalBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull MaterialTextView failedMessageContent,
      @NonNull MaterialTextView failedMessageTitle, @NonNull ImageView failedPhoto,
      @NonNull MaterialCardView failedPhotoCard, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout modalFrame, @NonNull GradientButton uploadButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.failedMessageContent = failedMessageContent;
    this.failedMessageTitle = failedMessageTitle;
    this.failedPhoto = failedPhoto;
    this.failedPhotoCard = failedPhotoCard;
    this.frame = frame;
    this.modalFrame = modalFrame;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPhotoUploadInvalidModalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPhotoUploadInvalidModalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind. Attaching is then
    // done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_photo_upload_invalid_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPhotoUploadInvalidModalBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was missing. For
    // example, if failedPhoto is absent, the break happens with id equal to R.id.failedPhoto, and
    // failedPhotoCard and later ids are never checked.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.failedMessageContent;
      MaterialTextView failedMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (failedMessageContent == null) {
        break missingId;
      }

      id = R.id.failedMessageTitle;
      MaterialTextView failedMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedMessageTitle == null) {
        break missingId;
      }

      id = R.id.failedPhoto;
      ImageView failedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (failedPhoto == null) {
        break missingId;
      }

      id = R.id.failedPhotoCard;
      MaterialCardView failedPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (failedPhotoCard == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById searches only descendants and
      // would not match the root's own id. No null check is needed: the root was a non-null
      // argument. A root that is not a FrameLayout throws ClassCastException here, before
      // modalFrame is searched.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.modalFrame;
      ConstraintLayout modalFrame = ViewBindings.findChildViewById(rootView, id);
      if (modalFrame == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      GradientButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as frame, both the same
      // FrameLayout.
      return new DialogFragmentPhotoUploadInvalidModalBinding((FrameLayout) rootView, cancelButton,
          failedMessageContent, failedMessageTitle, failedPhoto, failedPhotoCard, frame,
          modalFrame, uploadButton);
    }
    // Turns the failing numeric id into its resource name, so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
