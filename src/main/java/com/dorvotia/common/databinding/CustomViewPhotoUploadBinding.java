/*
 * Gathers the parts of a photo-upload card (the selected photo, the mask and stroke views, the
 * waiting, failed and succeeded icons, and a ViewFlipper) into public final fields. inflate builds
 * the custom_view_photo_upload layout and hands its root to bind, which is the only caller of the
 * private constructor. bind first casts the root to MaterialCardView, then looks up eight children
 * in a fixed order and throws on the first one missing, so a returned instance holds no null view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomViewPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView failedStatusIcon;

  @NonNull
  public final ImageView failedTopRightIcon;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageFilterView selectedPhoto;

  @NonNull
  public final View strokeBg;

  @NonNull
  public final ImageView succeedTopRightIcon;

  @NonNull
  public final ImageView waitingStatusIcon;

  @NonNull
  public final ViewFlipper waitingStatusViewFlipper;

  private CustomViewPhotoUploadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView failedStatusIcon,
      @NonNull ImageView failedTopRightIcon, @NonNull View mask,
      @NonNull ImageFilterView selectedPhoto, @NonNull View strokeBg,
      @NonNull ImageView succeedTopRightIcon, @NonNull ImageView waitingStatusIcon,
      @NonNull ViewFlipper waitingStatusViewFlipper) {
    this.rootView = rootView;
    this.card = card;
    this.failedStatusIcon = failedStatusIcon;
    this.failedTopRightIcon = failedTopRightIcon;
    this.mask = mask;
    this.selectedPhoto = selectedPhoto;
    this.strokeBg = strokeBg;
    this.succeedTopRightIcon = succeedTopRightIcon;
    this.waitingStatusIcon = waitingStatusIcon;
    this.waitingStatusViewFlipper = waitingStatusViewFlipper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.custom_view_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewPhotoUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById searches only below the view it is
      // given and would not match the root's own id; a root of another type throws
      // ClassCastException here, before any lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.failedStatusIcon;
      ImageView failedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedStatusIcon == null) {
        break missingId;
      }

      id = R.id.failedTopRightIcon;
      ImageView failedTopRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedTopRightIcon == null) {
        break missingId;
      }

      id = R.id.mask;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup; the typed
      // lookups instead fail with ClassCastException when the id belongs to a view of another
      // class.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.selectedPhoto;
      ImageFilterView selectedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectedPhoto == null) {
        break missingId;
      }

      id = R.id.strokeBg;
      View strokeBg = ViewBindings.findChildViewById(rootView, id);
      if (strokeBg == null) {
        break missingId;
      }

      id = R.id.succeedTopRightIcon;
      ImageView succeedTopRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (succeedTopRightIcon == null) {
        break missingId;
      }

      id = R.id.waitingStatusIcon;
      ImageView waitingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusIcon == null) {
        break missingId;
      }

      id = R.id.waitingStatusViewFlipper;
      ViewFlipper waitingStatusViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (waitingStatusViewFlipper == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as card, so getRoot() and card
      // return the same view.
      return new CustomViewPhotoUploadBinding((MaterialCardView) rootView, card, failedStatusIcon,
          failedTopRightIcon, mask, selectedPhoto, strokeBg, succeedTopRightIcon, waitingStatusIcon,
          waitingStatusViewFlipper);
    }
    // id holds whichever lookup failed first; if both mask and strokeBg are missing, only mask is
    // named, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
