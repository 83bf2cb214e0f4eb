/*
 * Turns the sub_view_satisfaction_prompt_rating layout into one object that holds typed references
 * to its LinearLayoutCompat root, a MaterialButton, five ImageFilterView children and a
 * GradientButton. Both inflate overloads end in bind, which looks up each child by ID once, so
 * callers read these fields instead of searching the tree again. An instance exists only after
 * every lookup succeeds; otherwise bind throws before the constructor runs.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class SubViewSatisfactionPromptRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton noFeedbackButton;

  @NonNull
  public final ImageFilterView star1;

  @NonNull
  public final ImageFilterView star2;

  @NonNull
  public final ImageFilterView star3;

  @NonNull
  public final ImageFilterView star4;

  @NonNull
  public final ImageFilterView star5;

  @NonNull
  public final GradientButton submitButton;

  private SubViewSatisfactionPromptRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton noFeedbackButton, @NonNull ImageFilterView star1,
      @NonNull ImageFilterView star2, @NonNull ImageFilterView star3,
      @NonNull ImageFilterView star4, @NonNull ImageFilterView star5,
      @NonNull GradientButton submitButton) {
    this.rootView = rootView;
    this.noFeedbackButton = noFeedbackButton;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewSatisfactionPromptRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewSatisfactionPromptRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, and returns the layout's own root rather than parent. Attaching is left to the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sub_view_satisfaction_prompt_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewSatisfactionPromptRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the ID that failed.
      // Example: if noFeedbackButton, star1 and star2 are found but star3 is not, id ends as
      // R.id.star3 and the message ends with star3's resource name.
      id = R.id.noFeedbackButton;
      MaterialButton noFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (noFeedbackButton == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageFilterView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageFilterView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageFilterView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageFilterView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageFilterView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      GradientButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast runs only after all seven children were found, and throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new SubViewSatisfactionPromptRatingBinding((LinearLayoutCompat) rootView,
          noFeedbackButton, star1, star2, star3, star4, star5, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
