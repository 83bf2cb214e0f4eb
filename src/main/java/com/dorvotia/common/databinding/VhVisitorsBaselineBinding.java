/*
 * Gives typed access to the eleven child views of the vh_visitors_baseline layout under a
 * ConstraintLayout root: images, cards, text labels, a ViewFlipper and an ImageFilterView. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up each child
 * by id, one after another, and stops at the first that is absent with a NullPointerException
 * naming it. Only when all eleven are found does it build the holder, so every public field of a
 * returned binding is non-null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVisitorsBaselineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView blurredLocation;

  @NonNull
  public final MaterialCardView blurredNameAndAge;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView locationLabel;

  /**
   * A ViewFlipper shows one of its children at a time, so which child is visible is set through
   * this view rather than by hiding the children one by one.
   */
  @NonNull
  public final ViewFlipper maskFlipper;

  @NonNull
  public final AppTextView nameAndAgeLabel;

  @NonNull
  public final MaterialCardView newVisitorsCard;

  /**
   * Typed as a MaterialCardView, not as a button class, so click handling and styling go through
   * the card's API.
   */
  @NonNull
  public final MaterialCardView replyMoodButton;

  /**
   * ImageFilterView comes from the ConstraintLayout utilities library, not the platform widgets.
   */
  @NonNull
  public final ImageFilterView replyMoodIcon;

  @NonNull
  public final MaterialTextView sensitiveContentHint;

  private VhVisitorsBaselineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull MaterialCardView blurredLocation, @NonNull MaterialCardView blurredNameAndAge,
      @NonNull MaterialCardView card, @NonNull AppTextView locationLabel,
      @NonNull ViewFlipper maskFlipper, @NonNull AppTextView nameAndAgeLabel,
      @NonNull MaterialCardView newVisitorsCard, @NonNull MaterialCardView replyMoodButton,
      @NonNull ImageFilterView replyMoodIcon, @NonNull MaterialTextView sensitiveContentHint) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blurredLocation = blurredLocation;
    this.blurredNameAndAge = blurredNameAndAge;
    this.card = card;
    this.locationLabel = locationLabel;
    this.maskFlipper = maskFlipper;
    this.nameAndAgeLabel = nameAndAgeLabel;
    this.newVisitorsCard = newVisitorsCard;
    this.replyMoodButton = replyMoodButton;
    this.replyMoodIcon = replyMoodIcon;
    this.sensitiveContentHint = sensitiveContentHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned root is always the layout
    // root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_visitors_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsBaselineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of lookups fixes which id the error reports. If blurredLocation and
    // sensitiveContentHint are both missing, the search stops at the second lookup and the message
    // names blurredLocation only.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView only and never returns rootView itself.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blurredLocation;
      MaterialCardView blurredLocation = ViewBindings.findChildViewById(rootView, id);
      if (blurredLocation == null) {
        break missingId;
      }

      id = R.id.blurredNameAndAge;
      MaterialCardView blurredNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (blurredNameAndAge == null) {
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

      id = R.id.newVisitorsCard;
      MaterialCardView newVisitorsCard = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsCard == null) {
        break missingId;
      }

      id = R.id.replyMoodButton;
      MaterialCardView replyMoodButton = ViewBindings.findChildViewById(rootView, id);
      if (replyMoodButton == null) {
        break missingId;
      }

      id = R.id.replyMoodIcon;
      ImageFilterView replyMoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyMoodIcon == null) {
        break missingId;
      }

      id = R.id.sensitiveContentHint;
      MaterialTextView sensitiveContentHint = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new VhVisitorsBaselineBinding((ConstraintLayout) rootView, avatar, blurredLocation,
          blurredNameAndAge, card, locationLabel, maskFlipper, nameAndAgeLabel, newVisitorsCard,
          replyMoodButton, replyMoodIcon, sensitiveContentHint);
    }
    // Reached only after a break. id still holds the lookup that failed, and getResourceName turns
    // it into a full name ending in, for example, "id/maskFlipper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
