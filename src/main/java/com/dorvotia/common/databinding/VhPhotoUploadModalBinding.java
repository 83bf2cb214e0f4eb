/*
 * Binds the vh_photo_upload_modal layout, exposing the ConstraintLayout root twice, through
 * getRoot and as frame, plus one required MaterialTextView, text. inflate creates the tree and
 * calls bind. bind takes frame directly from the root and looks up only text, throwing a
 * NullPointerException with its name when text is missing.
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
import com.google.android.material.textview.MaterialTextView;

public final class VhPhotoUploadModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * frame refers to the root view itself, so changes made through frame and through getRoot affect
   * the same object.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final MaterialTextView text;

  private VhPhotoUploadModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frame, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPhotoUploadModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPhotoUploadModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_photo_upload_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPhotoUploadModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frame is the root, not a looked-up child, so no id check applies to it; this cast runs
      // first, so a root of another class fails with ClassCastException before text is searched.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, giving the same reference already held in
      // frame.
      return new VhPhotoUploadModalBinding((ConstraintLayout) rootView, frame, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
