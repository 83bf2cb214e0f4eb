/*
 * Binds vh_profile_ig_small_photo, a ConstraintLayout whose single required child is the
 * ShapeableImageView image. Both inflate overloads go through bind, which either returns a holder
 * with that child or throws a NullPointerException naming R.id.image. The root must be a
 * ConstraintLayout for the cast.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class VhProfileIgSmallPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  private VhProfileIgSmallPhotoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout params are not taken from a parent and it
   * stays detached.
   */
  @NonNull
  public static VhProfileIgSmallPhotoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfileIgSmallPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params, and false keeps the layout root as the returned view.
    // Attaching is done separately only when attachToParent is true, which requires parent to be
    // non-null.
    final View root = inflater.inflate(R.layout.vh_profile_ig_small_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfileIgSmallPhotoBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    final int id;
    missingId: {
      id = R.id.image;
      final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when image was found among the views below rootView.
      return new VhProfileIgSmallPhotoBinding((ConstraintLayout) rootView, image);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
