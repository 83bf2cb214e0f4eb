/*
 * Holds typed references to the views of the fragment_profile_creation_upload_image layout: a
 * continue button and a GradientUploadImageView under a ConstraintLayout root. Both inflate
 * overloads end in bind, and callers that already have the view tree can call bind directly. bind
 * looks up each required child by id and builds the holder only when both are found, so every
 * public field is non-null once an instance exists.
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
import com.dorvotia.common.views.GradientUploadImageView;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileCreationUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final GradientUploadImageView uploadImageView;

  private FragmentProfileCreationUploadImageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull GradientUploadImageView uploadImageView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only to build the root's layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_creation_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      GradientUploadImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      return new FragmentProfileCreationUploadImageBinding((ConstraintLayout) rootView, continueButton, uploadImageView);
    }
    // Each step sets id before its lookup, so after a break id names the first absent view. For
    // example, if the button is found but uploadImageView is not, the message names
    // uploadImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
