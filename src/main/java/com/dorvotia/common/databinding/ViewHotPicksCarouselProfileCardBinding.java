/*
 * Binds the carousel profile card layout, exposing its action buttons and anchor, status view,
 * avatar, two action masks, card, inner layout, name label, and the root again as frame. bind
 * walks these lookups in a fixed order under the root, then passes all of them with the root to
 * the private constructor. inflate only creates the layout, attaches it if asked, and delegates to
 * bind. The first missing view aborts the walk and is reported by resource name in a
 * NullPointerException.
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
import com.dorvotia.common.component_dating_action_buttons.HotPicksActionButtonsView;
import com.dorvotia.common.component_profile_card_view.ActionStatusView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewHotPicksCarouselProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HotPicksActionButtonsView actionButtons;

  @NonNull
  public final View actionButtonsAnchor;

  @NonNull
  public final ActionStatusView actionStatusView;

  @NonNull
  public final ImageView avatar;

  /**
   * dateActionMask and downActionMask are both plain Views, so bind checks only that they exist,
   * not their class.
   */
  @NonNull
  public final View dateActionMask;

  @NonNull
  public final View downActionMask;

  /**
   * The same object as rootView, exposed publicly because rootView is private; frame and getRoot()
   * return one instance.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final MaterialCardView profileCard;

  /**
   * Looked up by id among the root's descendants, so it is a different ConstraintLayout from
   * frame.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final MaterialTextView profileNameLabel;

  private ViewHotPicksCarouselProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HotPicksActionButtonsView actionButtons, @NonNull View actionButtonsAnchor,
      @NonNull ActionStatusView actionStatusView, @NonNull ImageView avatar,
      @NonNull View dateActionMask, @NonNull View downActionMask,
      @NonNull ConstraintLayout frame, @NonNull MaterialCardView profileCard,
      @NonNull ConstraintLayout profileLayout, @NonNull MaterialTextView profileNameLabel) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.actionButtonsAnchor = actionButtonsAnchor;
    this.actionStatusView = actionStatusView;
    this.avatar = avatar;
    this.dateActionMask = dateActionMask;
    this.downActionMask = downActionMask;
    this.frame = frame;
    this.profileCard = profileCard;
    this.profileLayout = profileLayout;
    this.profileNameLabel = profileNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPicksCarouselProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotPicksCarouselProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params; addView then attaches only when requested, and parent must be non-null.
    View root = inflater.inflate(R.layout.view_hot_picks_carousel_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotPicksCarouselProfileCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionButtons;
      HotPicksActionButtonsView actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.actionButtonsAnchor;
      View actionButtonsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsAnchor == null) {
        break missingId;
      }

      id = R.id.actionStatusView;
      ActionStatusView actionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.dateActionMask;
      View dateActionMask = ViewBindings.findChildViewById(rootView, id);
      if (dateActionMask == null) {
        break missingId;
      }

      id = R.id.downActionMask;
      View downActionMask = ViewBindings.findChildViewById(rootView, id);
      if (downActionMask == null) {
        break missingId;
      }

      // No lookup for frame: it is the root cast directly, so it can never be missing and id is
      // left unchanged; a later failure still reports the view being looked up at that point.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileNameLabel;
      MaterialTextView profileNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileNameLabel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts hit the same object, so
      // a root that is not a ConstraintLayout has already failed at the frame cast above.
      return new ViewHotPicksCarouselProfileCardBinding((ConstraintLayout) rootView, actionButtons,
          actionButtonsAnchor, actionStatusView, avatar, dateActionMask, downActionMask, frame,
          profileCard, profileLayout, profileNameLabel);
    }
    // With the avatar absent, for example, actionButtons, actionButtonsAnchor and actionStatusView
    // have been found, id holds R.id.avatar, and the masks and card are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
