/*
 * Wraps a ConstraintLayout-rooted layout that has a guideline, two icon-and-pose image pairs
 * (image_user and image_target_user) and two name labels, and exposes them as typed fields.
 * Inflation goes through the three-argument inflate, which passes the new root to bind. bind looks
 * up all seven children in field order and constructs the binding only when every one resolved.
 * Any failure raises a NullPointerException naming the first missing ID, so a layout edit that
 * drops or renames one of these views breaks every caller of this binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPhotoChallengeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing. It is still looked up
   * and null-checked like the other fields, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageTargetUserIcon;

  @NonNull
  public final ShapeableImageView imageTargetUserPose;

  @NonNull
  public final ImageView imageUserIcon;

  @NonNull
  public final ShapeableImageView imageUserPose;

  @NonNull
  public final MaterialTextView textViewName1;

  @NonNull
  public final MaterialTextView textViewName2;

  private ViewPhotoChallengeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView imageTargetUserIcon,
      @NonNull ShapeableImageView imageTargetUserPose, @NonNull ImageView imageUserIcon,
      @NonNull ShapeableImageView imageUserPose, @NonNull MaterialTextView textViewName1,
      @NonNull MaterialTextView textViewName2) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.imageTargetUserIcon = imageTargetUserIcon;
    this.imageTargetUserPose = imageTargetUserPose;
    this.imageUserIcon = imageUserIcon;
    this.imageUserPose = imageUserPose;
    this.textViewName1 = textViewName1;
    this.textViewName2 = textViewName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoChallengeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoChallengeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent. A
    // non-null parent still provides layout parameters, and attaching happens on the next line
    // only when asked.
    View root = inflater.inflate(R.layout.view_photo_challenge_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoChallengeActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, and a null at any step jumps out of the labeled block with id
      // left at the failing lookup. For example, a missing image_user_pose leaves id at
      // R.id.image_user_pose even though the four earlier lookups succeeded.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.image_target_user_icon;
      ImageView imageTargetUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTargetUserIcon == null) {
        break missingId;
      }

      id = R.id.image_target_user_pose;
      ShapeableImageView imageTargetUserPose = ViewBindings.findChildViewById(rootView, id);
      if (imageTargetUserPose == null) {
        break missingId;
      }

      id = R.id.image_user_icon;
      ImageView imageUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageUserIcon == null) {
        break missingId;
      }

      id = R.id.image_user_pose;
      ShapeableImageView imageUserPose = ViewBindings.findChildViewById(rootView, id);
      if (imageUserPose == null) {
        break missingId;
      }

      id = R.id.text_view_name_1;
      MaterialTextView textViewName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewName1 == null) {
        break missingId;
      }

      id = R.id.text_view_name_2;
      MaterialTextView textViewName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewName2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewPhotoChallengeActionBinding((ConstraintLayout) rootView, guideline1,
          imageTargetUserIcon, imageTargetUserPose, imageUserIcon, imageUserPose, textViewName1,
          textViewName2);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
