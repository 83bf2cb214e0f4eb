/*
 * Binds a single-image item layout whose FrameLayout root wraps one ImageView. inflate creates the
 * tree and calls bind. bind finds the image, casts the root and builds the instance through the
 * private constructor.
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

public final class ItemFacebookPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Private, so instances come only from bind once iv_photo has been found.
   */
  private ItemFacebookPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_facebook_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookPhotoBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by ID.
    int id;
    // With only one lookup, a break always leaves id at R.id.iv_photo.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemFacebookPhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    // The resource name of iv_photo becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
