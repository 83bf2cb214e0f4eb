/*
 * Gives typed access to the eight children of the force-verification intro dialog layout, whose
 * root is a ConstraintLayout. The two inflate overloads build the tree and pass its root to bind,
 * and bind may also be called directly on an existing tree. bind resolves every child, including a
 * Guideline and an ImageFilterView, before constructing the binding, so a returned instance never
 * holds a null field.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentForceVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final Guideline gh;

  @NonNull
  public final MaterialTextView hint1;

  @NonNull
  public final MaterialTextView hint2;

  @NonNull
  public final MaterialTextView introRequiredSubTitle;

  @NonNull
  public final MaterialTextView introRequiredTitle;

  @NonNull
  public final GradientButton startVerificationButton;

  /**
   * Private, so the only way to get an instance is through bind after all eight lookups have
   * succeeded.
   */
  private DialogFragmentForceVerificationIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView avatarFrame, @NonNull Guideline gh,
      @NonNull MaterialTextView hint1, @NonNull MaterialTextView hint2,
      @NonNull MaterialTextView introRequiredSubTitle,
      @NonNull MaterialTextView introRequiredTitle,
      @NonNull GradientButton startVerificationButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.gh = gh;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.introRequiredSubTitle = introRequiredSubTitle;
    this.introRequiredTitle = introRequiredTitle;
    this.startVerificationButton = startVerificationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentForceVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentForceVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the root itself, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_fragment_force_verification_intro, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentForceVerificationIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here decides which id the exception reports: with avatar found and avatarFrame
    // missing, the block exits at avatarFrame and no later child is searched.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarFrame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      // A Guideline is also a View, so it is looked up and required like every other child.
      id = R.id.gh;
      Guideline gh = ViewBindings.findChildViewById(rootView, id);
      if (gh == null) {
        break missingId;
      }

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

      id = R.id.introRequiredSubTitle;
      MaterialTextView introRequiredSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (introRequiredSubTitle == null) {
        break missingId;
      }

      id = R.id.introRequiredTitle;
      MaterialTextView introRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (introRequiredTitle == null) {
        break missingId;
      }

      id = R.id.startVerificationButton;
      GradientButton startVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (startVerificationButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails here with
      // ClassCastException.
      return new DialogFragmentForceVerificationIntroBinding((ConstraintLayout) rootView, avatar,
          avatarFrame, gh, hint1, hint2, introRequiredSubTitle, introRequiredTitle,
          startVerificationButton);
    }
    // Reports the resource name of the first child not found, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
