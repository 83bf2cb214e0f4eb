/*
 * Binds the sub_view_chat_room_more_action_legacy layout: five MaterialButtons plus a
 * MaterialCardView under a ConstraintLayout root. It follows the same path as the other bindings
 * here. inflate produces the root, then bind resolves six child IDs in declaration order and
 * throws NullPointerException naming the first missing one. Its buttons parallel
 * SubViewChatRoomMoreActionBinding's under longer names, but the two classes share no type beyond
 * ViewBinding, so code written against one cannot take the other.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SubViewChatRoomMoreActionLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChatRoomActionBlock;

  @NonNull
  public final MaterialButton buttonChatRoomActionCancel;

  @NonNull
  public final MaterialButton buttonChatRoomActionReport;

  @NonNull
  public final MaterialButton buttonChatRoomActionUnMatch;

  @NonNull
  public final MaterialButton buttonChatRoomActionViewProfile;

  /**
   * The card is looked up last, after all five buttons, so a missing card is reported only when
   * every button was found.
   */
  @NonNull
  public final MaterialCardView cardActionsGroup;

  /**
   * Takes the six children in the same order bind finds them; only bind calls it.
   */
  private SubViewChatRoomMoreActionLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChatRoomActionBlock,
      @NonNull MaterialButton buttonChatRoomActionCancel,
      @NonNull MaterialButton buttonChatRoomActionReport,
      @NonNull MaterialButton buttonChatRoomActionUnMatch,
      @NonNull MaterialButton buttonChatRoomActionViewProfile,
      @NonNull MaterialCardView cardActionsGroup) {
    this.rootView = rootView;
    this.buttonChatRoomActionBlock = buttonChatRoomActionBlock;
    this.buttonChatRoomActionCancel = buttonChatRoomActionCancel;
    this.buttonChatRoomActionReport = buttonChatRoomActionReport;
    this.buttonChatRoomActionUnMatch = buttonChatRoomActionUnMatch;
    this.buttonChatRoomActionViewProfile = buttonChatRoomActionViewProfile;
    this.cardActionsGroup = cardActionsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomMoreActionLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomMoreActionLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent is, so bind always receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.sub_view_chat_room_more_action_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomMoreActionLegacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonChatRoomActionBlock;
      // The lookup's result type comes from this assignment. A view with this ID that is not a
      // MaterialButton throws ClassCastException here.
      MaterialButton buttonChatRoomActionBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatRoomActionBlock == null) {
        break missingId;
      }

      id = R.id.buttonChatRoomActionCancel;
      MaterialButton buttonChatRoomActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatRoomActionCancel == null) {
        break missingId;
      }

      id = R.id.buttonChatRoomActionReport;
      MaterialButton buttonChatRoomActionReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatRoomActionReport == null) {
        break missingId;
      }

      id = R.id.buttonChatRoomActionUnMatch;
      MaterialButton buttonChatRoomActionUnMatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatRoomActionUnMatch == null) {
        break missingId;
      }

      id = R.id.buttonChatRoomActionViewProfile;
      MaterialButton buttonChatRoomActionViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatRoomActionViewProfile == null) {
        break missingId;
      }

      id = R.id.cardActionsGroup;
      MaterialCardView cardActionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardActionsGroup == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new SubViewChatRoomMoreActionLegacyBinding((ConstraintLayout) rootView,
          buttonChatRoomActionBlock, buttonChatRoomActionCancel, buttonChatRoomActionReport,
          buttonChatRoomActionUnMatch, buttonChatRoomActionViewProfile, cardActionsGroup);
    }
    // id holds whichever of the six IDs failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
