/*
 * Holds typed references to the views of the profile photo verification layout, under a
 * ConstraintLayout root: two buttons, a demo image, a title, an upload image view and four
 * guidelines. Callers get an instance from either inflate overload or from bind on a view they
 * already have. Both inflate overloads end in bind, which looks up every view in a fixed order and
 * throws on the first one it cannot find. An instance therefore exists only when all nine views
 * were found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.dorvotia.common.views.GradientUploadImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditUserProfilePhotoVerificationBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot and fixed for the life of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is never null, because bind
   * refuses to build an instance when any lookup returns null.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final ShapeableImageView demoImage;

  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv3;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final GradientUploadImageView uploadImageView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private FragmentEditUserProfilePhotoVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull GradientButton continueButton,
      @NonNull ShapeableImageView demoImage, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull Guideline gv1, @NonNull Guideline gv3, @NonNull MaterialTextView titleText,
      @NonNull GradientUploadImageView uploadImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.demoImage = demoImage;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gv1 = gv1;
    this.gv3 = gv3;
    this.titleText = titleText;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserProfilePhotoVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfilePhotoVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, because with true the
    // inflater would return the parent instead of the new root, and bind needs the layout's own
    // root. Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_photo_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfilePhotoVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before every lookup, so when a break jumps out of this block, id still holds the
    // view that was missing and later views are never searched. For example, if backButton is
    // found but continueButton is not, the exception names continueButton.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.demoImage;
      ShapeableImageView demoImage = ViewBindings.findChildViewById(rootView, id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv3;
      Guideline gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      GradientUploadImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and a root of any other type
      // fails here with a ClassCastException.
      return new FragmentEditUserProfilePhotoVerificationBinding((ConstraintLayout) rootView,
          backButton, continueButton, demoImage, gh1, gh2, gv1, gv3, titleText, uploadImageView);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
