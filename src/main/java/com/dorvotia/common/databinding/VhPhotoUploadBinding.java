/*
 * Wraps the vh_photo_upload layout, a ConstraintLayout root whose single required child is a
 * PhotoUploadSlotView with id photoUploadView. inflate creates the layout, adds it to a parent
 * when asked, and delegates to bind. bind either returns the root paired with the slot view or
 * throws NullPointerException naming the missing id.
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
import com.dorvotia.common.component_photo_upload.slot.PhotoUploadSlotView;

public final class VhPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the concrete PhotoUploadSlotView, so the view at this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoUploadSlotView photoUploadView;

  private VhPhotoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoUploadSlotView photoUploadView) {
    this.rootView = rootView;
    this.photoUploadView = photoUploadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams during
    // inflation, and the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoUploadView;
      PhotoUploadSlotView photoUploadView = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class fails at this cast after the child
      // lookup has succeeded.
      return new VhPhotoUploadBinding((ConstraintLayout) rootView, photoUploadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
