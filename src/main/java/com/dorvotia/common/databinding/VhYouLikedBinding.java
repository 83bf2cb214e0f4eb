/*
 * Holds typed references to eight child views of the vh_you_liked layout and to its
 * ConstraintLayout root. Each inflate overload creates the tree and passes it to bind, and bind
 * can also wrap a tree inflated by the caller. bind looks up actionLabel, actionLabelCard, avatar,
 * card, locationLabel, mask, nameAndAgeLabel and sensitiveContentHint in that order. It calls the
 * private constructor only when all eight are present, so no public field is ever null. Otherwise
 * it throws an exception naming the first missing id.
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
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhYouLikedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView actionLabel;

  @NonNull
  public final MaterialCardView actionLabelCard;

  @NonNull
  public final ImageView avatar;

  /**
   * A child card found by id, separate from the ConstraintLayout root returned by getRoot().
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView locationLabel;

  /**
   * Typed as plain View, so any view class under this id satisfies bind without a
   * ClassCastException.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final AppTextView nameAndAgeLabel;

  @NonNull
  public final MaterialTextView sensitiveContentHint;

  /**
   * Private, so instances only come from bind once all eight views are resolved.
   */
  private VhYouLikedBinding(@NonNull ConstraintLayout rootView, @NonNull AppTextView actionLabel,
      @NonNull MaterialCardView actionLabelCard, @NonNull ImageView avatar,
      @NonNull MaterialCardView card, @NonNull AppTextView locationLabel, @NonNull View mask,
      @NonNull AppTextView nameAndAgeLabel, @NonNull MaterialTextView sensitiveContentHint) {
    this.rootView = rootView;
    this.actionLabel = actionLabel;
    this.actionLabelCard = actionLabelCard;
    this.avatar = avatar;
    this.card = card;
    this.locationLabel = locationLabel;
    this.mask = mask;
    this.nameAndAgeLabel = nameAndAgeLabel;
    this.sensitiveContentHint = sensitiveContentHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are dropped and the view is left
   * unattached.
   */
  @NonNull
  public static VhYouLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and calls addView itself when attachToParent is true. parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static VhYouLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_you_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned through an unchecked generic cast, so a view of the wrong class
   * under a matching id throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static VhYouLikedBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Order matters for the error: with avatar and mask both missing, the message names avatar,
      // and the remaining ids are never searched for.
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

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      // The root is cast to ConstraintLayout only after every child is found, and throws
      // ClassCastException if it is another class.
      return new VhYouLikedBinding((ConstraintLayout) rootView, actionLabel, actionLabelCard,
          avatar, card, locationLabel, mask, nameAndAgeLabel, sensitiveContentHint);
    }
    // id still holds the failed lookup. Its resource name is appended to the fixed prefix, and
    // getResourceName throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
