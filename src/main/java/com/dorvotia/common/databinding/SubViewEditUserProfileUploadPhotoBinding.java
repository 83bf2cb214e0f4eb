/*
 * Binds the sub_view_edit_user_profile_upload_photo layout, a ConstraintLayout root with a
 * Barrier, a RecyclerView and two MaterialTextView labels, to typed fields. The inflate overloads
 * build the tree and hand it to bind. bind resolves the four children by ID in order and returns a
 * binding only when every one is present; otherwise it throws naming the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEditUserProfileUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper that draws nothing of its own, but bind still requires it.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * Only the RecyclerView itself is referenced; no adapter or layout manager is set here, so the
   * caller must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView slotList;

  @NonNull
  public final MaterialTextView uploadPhotoLabel;

  @NonNull
  public final MaterialTextView uploadPhotoPercentageLabel;

  private SubViewEditUserProfileUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull RecyclerView slotList,
      @NonNull MaterialTextView uploadPhotoLabel,
      @NonNull MaterialTextView uploadPhotoPercentageLabel) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.slotList = slotList;
    this.uploadPhotoLabel = uploadPhotoLabel;
    this.uploadPhotoPercentageLabel = uploadPhotoPercentageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEditUserProfileUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so root layout attributes are not resolved into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEditUserProfileUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ConstraintLayout root itself because attachToRoot is false; parent only informs
    // layout parameters.
    View root = inflater.inflate(R.layout.sub_view_edit_user_profile_upload_photo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEditUserProfileUploadPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Any null lookup breaks out of this block with id still naming the view just searched for.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      // With barrier1 present but slotList missing, id is R.id.slotList and both label lookups are
      // skipped.
      id = R.id.slotList;
      RecyclerView slotList = ViewBindings.findChildViewById(rootView, id);
      if (slotList == null) {
        break missingId;
      }

      id = R.id.uploadPhotoLabel;
      MaterialTextView uploadPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLabel == null) {
        break missingId;
      }

      id = R.id.uploadPhotoPercentageLabel;
      MaterialTextView uploadPhotoPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoPercentageLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new SubViewEditUserProfileUploadPhotoBinding((ConstraintLayout) rootView, barrier1,
          slotList, uploadPhotoLabel, uploadPhotoPercentageLabel);
    }
    // The message carries the full resource name, so the first missing view can be identified
    // without looking up an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
