/*
 * Binds vh_ig_photo_list_small, which has the same shape as the big list variant: a
 * MaterialCardView root with required photoImage and placeholder ImageViews. inflate builds the
 * view tree and passes it to bind, which checks photoImage first and placeholder second and
 * returns a holder only if both are present.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;

public final class VhIgPhotoListSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView placeholder;

  private VhIgPhotoListSmallBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView photoImage, @NonNull final ImageView placeholder) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIgPhotoListSmallBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIgPhotoListSmallBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes inflate return the card itself while parent still provides its layout params.
    // Attaching happens separately below and needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.vh_ig_photo_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIgPhotoListSmallBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The order of the two lookups decides which id is reported: with both children missing, the
    // break happens at photoImage, so only that name appears in the exception.
    missingId: {
      id = R.id.photoImage;
      final ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.placeholder;
      final ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a MaterialCardView; any other root raises
      // ClassCastException here.
      return new VhIgPhotoListSmallBinding((MaterialCardView) rootView, photoImage, placeholder);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
