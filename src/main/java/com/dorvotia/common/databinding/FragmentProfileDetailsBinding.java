/*
 * Gives typed access to the five required views of the fragment_profile_details layout: a profile
 * card, two action-button views, their ViewFlipper and a close button. Both inflate overloads
 * inflate the layout and call bind. bind looks up each id under the root in a fixed order and
 * builds the binding through the private constructor only if all five are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.dorvotia.common.component_dating_action_buttons.DatingActionButtons;
import com.dorvotia.common.component_dating_action_buttons.HotPicksActionButtonsView;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatingActionButtons actionButtons;

  @NonNull
  public final ViewFlipper actionButtonsFlipper;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final HotPicksActionButtonsView hotPicksActionButtons;

  @NonNull
  public final ProfileCardView profileCard;

  /**
   * Private so every instance comes from bind, after each view has been found non-null.
   */
  private FragmentProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatingActionButtons actionButtons, @NonNull ViewFlipper actionButtonsFlipper,
      @NonNull MaterialButton closeButton,
      @NonNull HotPicksActionButtonsView hotPicksActionButtons,
      @NonNull ProfileCardView profileCard) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.actionButtonsFlipper = actionButtonsFlipper;
    this.closeButton = closeButton;
    this.hotPicksActionButtons = hotPicksActionButtons;
    this.profileCard = profileCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, and a non-null parent only supplies its
    // layout params; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // id tracks the lookup in progress, so with closeButton and profileCard both absent, the break
    // comes at closeButton and only that id is reported.
    missingId: {
      id = R.id.actionButtons;
      DatingActionButtons actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.actionButtonsFlipper;
      ViewFlipper actionButtonsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsFlipper == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hotPicksActionButtons;
      // The variable's type fixes what the generic findChildViewById returns, so a view of another
      // class under this id fails with ClassCastException instead of a null.
      HotPicksActionButtonsView hotPicksActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksActionButtons == null) {
        break missingId;
      }

      id = R.id.profileCard;
      ProfileCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the cast requires rootView to be a ConstraintLayout.
      return new FragmentProfileDetailsBinding((ConstraintLayout) rootView, actionButtons,
          actionButtonsFlipper, closeButton, hotPicksActionButtons, profileCard);
    }
    // getResourceName turns the id of the failed lookup into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
