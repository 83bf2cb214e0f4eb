/*
 * Binds vh_profile_ig_big_photo, a MaterialCardView holding three required ImageViews: image,
 * loadMoreImage and mask. inflate creates the tree and hands it to bind, which finds the three
 * children in that order and builds the holder only when all are found. A missing one throws a
 * NullPointerException with its resource name. A differently typed root fails the MaterialCardView
 * cast.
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

public final class VhProfileIgBigPhotoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView loadMoreImage;

  @NonNull
  public final ImageView mask;

  private VhProfileIgBigPhotoBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView image, @NonNull final ImageView loadMoreImage,
      @NonNull final ImageView mask) {
    this.rootView = rootView;
    this.image = image;
    this.loadMoreImage = loadMoreImage;
    this.mask = mask;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfileIgBigPhotoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfileIgBigPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent serves only for layout params, and false returns the card. The separate attach just
    // below needs a non-null parent when requested.
    final View root = inflater.inflate(R.layout.vh_profile_ig_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfileIgBigPhotoBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: with image present but both loadMoreImage and mask absent, the break happens at
    // loadMoreImage, so the message names it and mask is never checked.
    missingId: {
      id = R.id.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadMoreImage;
      final ImageView loadMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreImage == null) {
        break missingId;
      }

      id = R.id.mask;
      final ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // Constructor order is image, loadMoreImage, mask, matching the lookups above.
      return new VhProfileIgBigPhotoBinding((MaterialCardView) rootView, image, loadMoreImage, mask);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
