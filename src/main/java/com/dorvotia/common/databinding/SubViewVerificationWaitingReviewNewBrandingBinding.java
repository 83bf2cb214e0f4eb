/*
 * Gives typed access to the waiting-review layout in its new-branding form: a ConstraintLayout
 * root with an avatar frame, an image, a guideline, a MaterialButton and two text labels. Both
 * inflate overloads end in bind. bind resolves the six children by id, stops at the first one
 * missing, and returns an instance only when every field can be filled. Callers use the public
 * fields to set text, images and click handling, and use getRoot to place the layout.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewVerificationWaitingReviewNewBrandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  /**
   * This layout's action button is a plain MaterialButton, found under the ctaButton id.
   */
  @NonNull
  public final MaterialButton ctaButton;

  /**
   * The description text view. Its id is descriptionLabel, and bind looks it up under that id, so
   * renaming it in the layout requires a matching change here.
   */
  @NonNull
  public final MaterialTextView descriptionLabel;

  /**
   * A Guideline that only anchors the positions of sibling views. This type stores it but never
   * reads it.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialTextView titleLabel;

  private SubViewVerificationWaitingReviewNewBrandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull MaterialButton ctaButton,
      @NonNull MaterialTextView descriptionLabel, @NonNull Guideline gh1,
      @NonNull ImageView thumbnail, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.ctaButton = ctaButton;
    this.descriptionLabel = descriptionLabel;
    this.gh1 = gh1;
    this.thumbnail = thumbnail;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewVerificationWaitingReviewNewBrandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root has no parent-based layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewVerificationWaitingReviewNewBrandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root rather than the parent. The
    // parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.sub_view_verification_waiting_review_new_branding, parent, false);
    // Requires a non-null parent whenever this is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewVerificationWaitingReviewNewBrandingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookup order is avatarFrame, ctaButton, descriptionLabel, gh1, thumbnail, titleLabel.
      // If ctaButton and thumbnail are both missing, the exception names ctaButton.
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      MaterialTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. A different root type
      // throws ClassCastException even though all the children were found.
      return new SubViewVerificationWaitingReviewNewBrandingBinding((ConstraintLayout) rootView,
          avatarFrame, ctaButton, descriptionLabel, gh1, thumbnail, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value from the failed step, so the message names exactly the child that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
