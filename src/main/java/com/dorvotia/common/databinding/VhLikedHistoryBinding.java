/*
 * Gives typed access to the vh_liked_history layout, whose root is a ConstraintLayout. It requires
 * eight children, among them a MaterialCardView card, a ViewFlipper maskFlipper and a
 * MaterialTextView sensitiveContentHint. Here avatar is a plain ImageView rather than the
 * ImageFilterView used by the inbox bindings. Both inflate overloads feed bind, which resolves the
 * children in declaration order and throws a NullPointerException naming the first absent id, so a
 * built instance has no null field.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhLikedHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView actionLabel;

  @NonNull
  public final MaterialCardView actionLabelCard;

  /**
   * Declared as ImageView, so bind accepts any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView locationLabel;

  /**
   * Held only as a reference; which child it shows is left to callers through the ViewFlipper API.
   */
  @NonNull
  public final ViewFlipper maskFlipper;

  @NonNull
  public final AppTextView nameAndAgeLabel;

  @NonNull
  public final MaterialTextView sensitiveContentHint;

  /**
   * Only bind constructs instances, and only once all eight views are found.
   */
  private VhLikedHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView actionLabel, @NonNull MaterialCardView actionLabelCard,
      @NonNull ImageView avatar, @NonNull MaterialCardView card, @NonNull AppTextView locationLabel,
      @NonNull ViewFlipper maskFlipper, @NonNull AppTextView nameAndAgeLabel,
      @NonNull MaterialTextView sensitiveContentHint) {
    this.rootView = rootView;
    this.actionLabel = actionLabel;
    this.actionLabelCard = actionLabelCard;
    this.avatar = avatar;
    this.card = card;
    this.locationLabel = locationLabel;
    this.maskFlipper = maskFlipper;
    this.nameAndAgeLabel = nameAndAgeLabel;
    this.sensitiveContentHint = sensitiveContentHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLikedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLikedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, keeping root as the return value. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.vh_liked_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on failure the inflated view remains a child of parent.
    return bind(root);
  }

  @NonNull
  public static VhLikedHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // id is set before each lookup so the error can name the absent view. For example, if
      // maskFlipper and sensitiveContentHint are both missing, id stops at R.id.maskFlipper,
      // because bind exits at the first failure.
      id = R.id.actionLabel;
      AppTextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.actionLabelCard;
      MaterialCardView actionLabelCard = ViewBindings.findChildViewById(rootView, id);
      if (actionLabelCard == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      AppTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.maskFlipper;
      ViewFlipper maskFlipper = ViewBindings.findChildViewById(rootView, id);
      if (maskFlipper == null) {
        break missingId;
      }

      id = R.id.nameAndAgeLabel;
      AppTextView nameAndAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAgeLabel == null) {
        break missingId;
      }

      id = R.id.sensitiveContentHint;
      MaterialTextView sensitiveContentHint = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentHint == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final step, so a root of another type with all children
      // present throws ClassCastException.
      return new VhLikedHistoryBinding((ConstraintLayout) rootView, actionLabel, actionLabelCard,
          avatar, card, locationLabel, maskFlipper, nameAndAgeLabel, sensitiveContentHint);
    }
    // Translates the id into its package:id/entry resource name so the exception names the view,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
