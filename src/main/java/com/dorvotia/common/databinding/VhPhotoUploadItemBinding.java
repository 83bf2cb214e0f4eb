/*
 * Provides a MaterialCardView root and its one required MaterialTextView, label, for the
 * vh_photo_upload_item layout. Both inflate overloads end in bind, which finds label among the
 * card's children. If label is absent, bind throws a NullPointerException naming R.id.label.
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
import com.google.android.material.textview.MaterialTextView;

public final class VhPhotoUploadItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView label;

  /**
   * Private, so instances come only from bind, after label has been checked for null.
   */
  private VhPhotoUploadItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPhotoUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent only for LayoutParams and is not attached here;
    // attachment happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_photo_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPhotoUploadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; another root class throws ClassCastException at this
      // cast.
      return new VhPhotoUploadItemBinding((MaterialCardView) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
