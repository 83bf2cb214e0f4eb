/*
 * Holds typed references to the root MaterialCardView of the vh_inbox_flirt_requests layout and
 * seven required children: two images, two nested cards, a count text and two ImageFilterView
 * frames. bind looks up each child by ID in a fixed order and throws on the first one not found;
 * both inflate overloads pass their root to it. The root card has no field of its own and is
 * reached only through getRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhInboxFlirtRequestsBinding implements ViewBinding {
  /**
   * Private and typed MaterialCardView because bind casts the root to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final ImageView flirtIcon;

  @NonNull
  public final MaterialTextView flirtsCountLabel;

  @NonNull
  public final MaterialCardView newFlirtCard;

  @NonNull
  public final ImageFilterView secondFrame;

  @NonNull
  public final ImageFilterView thirdFrame;

  private VhInboxFlirtRequestsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView avatar, @NonNull MaterialCardView avatarCard,
      @NonNull ImageView flirtIcon, @NonNull MaterialTextView flirtsCountLabel,
      @NonNull MaterialCardView newFlirtCard, @NonNull ImageFilterView secondFrame,
      @NonNull ImageFilterView thirdFrame) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.flirtIcon = flirtIcon;
    this.flirtsCountLabel = flirtsCountLabel;
    this.newFlirtCard = newFlirtCard;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxFlirtRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached card whose root layout_*
    // attributes were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxFlirtRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card rather than parent; a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.vh_inbox_flirt_requests, parent, false);
    // A null parent throws NullPointerException here. Otherwise the card is attached before bind,
    // so it stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInboxFlirtRequestsBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its ID.
    int id;
    missingId: {
      // Lookups search below the root, so the nested avatarCard and newFlirtCard are found as
      // children rather than matching the root card. id is set first so that a break reports the
      // failing view; a missing flirtIcon, for example, is named and the last four lookups never
      // run.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarCard;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.flirtIcon;
      ImageView flirtIcon = ViewBindings.findChildViewById(rootView, id);
      if (flirtIcon == null) {
        break missingId;
      }

      id = R.id.flirtsCountLabel;
      MaterialTextView flirtsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (flirtsCountLabel == null) {
        break missingId;
      }

      id = R.id.newFlirtCard;
      MaterialCardView newFlirtCard = ViewBindings.findChildViewById(rootView, id);
      if (newFlirtCard == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      ImageFilterView secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.thirdFrame;
      ImageFilterView thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      // Reached only after all seven children are found. A root that is not a MaterialCardView
      // fails here with ClassCastException.
      return new VhInboxFlirtRequestsBinding((MaterialCardView) rootView, avatar, avatarCard,
          flirtIcon, flirtsCountLabel, newFlirtCard, secondFrame, thirdFrame);
    }
    // getResourceName turns the numeric ID into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
