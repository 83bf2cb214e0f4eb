/*
 * Binds vh_location_list, a MaterialCardView row holding a ShapeableImageView and a
 * MaterialTextView. inflate builds the row, and bind looks up the image first and the text second,
 * keeping both as public final fields beside the root. A missing child stops bind with a
 * NullPointerException naming the first absent id. A root of another type fails the
 * MaterialCardView cast.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VhLocationListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivItemLocationListCheck;

  @NonNull
  public final MaterialTextView tvItemLocationListCity;

  private VhLocationListBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ShapeableImageView ivItemLocationListCheck,
      @NonNull final MaterialTextView tvItemLocationListCity) {
    this.rootView = rootView;
    this.ivItemLocationListCheck = ivItemLocationListCheck;
    this.tvItemLocationListCity = tvItemLocationListCity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLocationListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLocationListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is given only for layout params, and false keeps the returned view as the card.
    // Attachment is left to the check below, which needs parent non-null when true.
    final View root = inflater.inflate(R.layout.vh_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLocationListBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: a row layout with the text view but no check image breaks on the first lookup with
    // id set to R.id.iv_itemLocationList_check, and the text view is never searched for.
    missingId: {
      id = R.id.iv_itemLocationList_check;
      final ShapeableImageView ivItemLocationListCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLocationListCheck == null) {
        break missingId;
      }

      id = R.id.tv_itemLocationList_city;
      final MaterialTextView tvItemLocationListCity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocationListCity == null) {
        break missingId;
      }

      return new VhLocationListBinding((MaterialCardView) rootView, ivItemLocationListCheck,
          tvItemLocationListCity);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
