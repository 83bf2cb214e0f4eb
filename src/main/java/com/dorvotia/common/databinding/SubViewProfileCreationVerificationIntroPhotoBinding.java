/*
 * Binds the sub_view_profile_creation_verification_intro_photo layout, rooted in a
 * ConstraintLayout, to seven typed child views: text views, an ImageView and two buttons of
 * different classes. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves every child in a fixed order and either returns an instance with all fields set or
 * throws a NullPointerException for the first id that has no matching descendant.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewProfileCreationVerificationIntroPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView hint1;

  @NonNull
  public final MaterialTextView hint2;

  @NonNull
  public final ImageView likesImg;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final GradientButton startVerifyButton;

  @NonNull
  public final MaterialTextView title1;

  @NonNull
  public final MaterialTextView title2;

  private SubViewProfileCreationVerificationIntroPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView hint1, @NonNull MaterialTextView hint2,
      @NonNull ImageView likesImg, @NonNull MaterialButton notNowButton,
      @NonNull GradientButton startVerifyButton, @NonNull MaterialTextView title1,
      @NonNull MaterialTextView title2) {
    this.rootView = rootView;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.likesImg = likesImg;
    this.notNowButton = notNowButton;
    this.startVerifyButton = startVerifyButton;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewProfileCreationVerificationIntroPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container to resolve its XML layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewProfileCreationVerificationIntroPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is this layout's root, which bind casts to
    // ConstraintLayout; the parent only provides layout params.
    View root = inflater.inflate(R.layout.sub_view_profile_creation_verification_intro_photo, parent, false);
    // A true flag calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewProfileCreationVerificationIntroPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is hint1, hint2, likesImg, notNowButton, startVerifyButton, title1, title2.
    // Each view is searched among the root's descendants.
    missingId: {
      id = R.id.hint1;
      MaterialTextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      MaterialTextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.likesImg;
      // As with every lookup here, a view under this id whose class does not match the field type
      // throws ClassCastException on assignment.
      ImageView likesImg = ViewBindings.findChildViewById(rootView, id);
      if (likesImg == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.startVerifyButton;
      GradientButton startVerifyButton = ViewBindings.findChildViewById(rootView, id);
      // notNowButton and startVerifyButton use different classes, MaterialButton and
      // GradientButton, so swapping their ids in the layout would fail here with a cast error.
      if (startVerifyButton == null) {
        break missingId;
      }

      id = R.id.title1;
      MaterialTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      MaterialTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root; any other top element throws
      // ClassCastException.
      return new SubViewProfileCreationVerificationIntroPhotoBinding((ConstraintLayout) rootView,
          hint1, hint2, likesImg, notNowButton, startVerifyButton, title1, title2);
    }
    // For example, if hint1 and hint2 are found but likesImg is not, id is R.id.likesImg.
    // notNowButton and the views after it are never looked up, and the message names likesImg's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
