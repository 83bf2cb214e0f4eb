/*
 * Turns the vh_edit_user_photo layout into a typed holder. inflate builds the view tree, and bind
 * looks up the one required child and keeps it beside the root. Both inflate overloads end in
 * bind, so a layout lacking image_view_photo fails at once with a NullPointerException naming that
 * id, not later at first use. The root is cast to ConstraintLayout, so the layout's top view must
 * be one.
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
import com.dorvotia.common.views.DownUserPhotoImageView;

public final class VhEditUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownUserPhotoImageView imageViewPhoto;

  private VhEditUserPhotoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final DownUserPhotoImageView imageViewPhoto) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEditUserPhotoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEditUserPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // inflate returning the layout's own root instead of parent.
    final View root = inflater.inflate(R.layout.vh_edit_user_photo, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEditUserPhotoBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    final int id;
    missingId: {
      id = R.id.image_view_photo;
      final DownUserPhotoImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // Reached only when the lookup above found the photo view below rootView.
      return new VhEditUserPhotoBinding((ConstraintLayout) rootView, imageViewPhoto);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
