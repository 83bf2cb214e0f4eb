/*
 * Gives typed access to the dialog_fragment_satisfaction_prompt layout: a ViewFlipper and three
 * included sub-layouts, each wrapped in its own binding. The inflate overloads feed the root to
 * bind, which looks up the four children by ID. For each of the three includes, bind immediately
 * calls the matching sub-binding's bind on the found view. The private constructor only stores
 * what bind hands it, so the comment, finish and rating bindings end up nested inside this one.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class DialogFragmentSatisfactionPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with ID commentView, not that View itself.
   */
  @NonNull
  public final SubViewSatisfactionPromptCommentBinding commentView;

  @NonNull
  public final SubViewSatisfactionPromptFinishBinding finishView;

  /**
   * frame is the only child kept here as a plain view; the three included roots are held only
   * through their bindings.
   */
  @NonNull
  public final ViewFlipper frame;

  @NonNull
  public final SubViewSatisfactionPromptRatingBinding ratingView;

  private DialogFragmentSatisfactionPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubViewSatisfactionPromptCommentBinding commentView,
      @NonNull SubViewSatisfactionPromptFinishBinding finishView, @NonNull ViewFlipper frame,
      @NonNull SubViewSatisfactionPromptRatingBinding ratingView) {
    this.rootView = rootView;
    this.commentView = commentView;
    this.finishView = finishView;
    this.frame = frame;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSatisfactionPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSatisfactionPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching, when requested, is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_satisfaction_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSatisfactionPromptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent child. For example, if
    // finishView is missing, commentView has already been found and bound, and the thrown message
    // names finishView.
    missingId: {
      id = R.id.commentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      // The include is bound right after its lookup, before finishView, frame and ratingView are
      // checked. So anything SubViewSatisfactionPromptCommentBinding.bind does happens before
      // those later IDs are examined.
      SubViewSatisfactionPromptCommentBinding binding_commentView = SubViewSatisfactionPromptCommentBinding.bind(commentView);

      id = R.id.finishView;
      View finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }
      SubViewSatisfactionPromptFinishBinding binding_finishView = SubViewSatisfactionPromptFinishBinding.bind(finishView);

      id = R.id.frame;
      ViewFlipper frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ratingView;
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      SubViewSatisfactionPromptRatingBinding binding_ratingView = SubViewSatisfactionPromptRatingBinding.bind(ratingView);

      // Stores the three sub-bindings and frame. The root cast here requires the layout's top view
      // to be a ConstraintLayout.
      return new DialogFragmentSatisfactionPromptBinding((ConstraintLayout) rootView,
          binding_commentView, binding_finishView, frame, binding_ratingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
