/*
 * Binds vh_ig_photo_picker, a MaterialCardView whose one required child is the photoImage
 * ImageView. Both inflate overloads end in bind, so a layout missing that child throws right after
 * inflation, with the id's resource name in the message.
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

public final class VhIgPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView photoImage;

  private VhIgPhotoPickerBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static VhIgPhotoPickerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIgPhotoPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.vh_ig_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIgPhotoPickerBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    final int id;
    missingId: {
      id = R.id.photoImage;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when nothing matches, which the check below relies on.
      final ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new VhIgPhotoPickerBinding((MaterialCardView) rootView, photoImage);
    }
    // Reached only by the break, with id still R.id.photoImage since it is the sole lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
