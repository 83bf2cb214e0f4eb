/*
 * Wraps the vh_fresh_faces_item layout so callers get its avatar image, distance and name text
 * views and a mask view as typed fields. inflate creates the layout detached, optionally attaches
 * it, then delegates to bind. bind checks the four ids in order, stops at the first missing one
 * and throws a NullPointerException naming it. The root must be a ConstraintLayout.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VhFreshFacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialTextView distanceLabel;

  /**
   * Typed as plain View, so any widget with the mask id is accepted without a type check.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final MaterialTextView nameLabel;

  private VhFreshFacesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull MaterialTextView distanceLabel, @NonNull View mask,
      @NonNull MaterialTextView nameLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.distanceLabel = distanceLabel;
    this.mask = mask;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFreshFacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFreshFacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_fresh_faces_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFreshFacesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run avatar, distanceLabel, mask, nameLabel; for example, if mask is absent, id is
    // R.id.mask when the block exits and nameLabel is never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      MaterialTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.mask;
      // Unlike the other three lookups, this one cannot fail on type, only on absence.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Reached only when all four children were found, so no field is null.
      return new VhFreshFacesItemBinding((ConstraintLayout) rootView, avatar, distanceLabel, mask,
          nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
