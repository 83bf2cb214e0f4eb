/*
 * Binds the sub_view_chat_room_play_ice_breaker_game_again layout: two MaterialButtons and an
 * AppTextView on a ConstraintLayout root. inflate feeds the root to bind. bind resolves
 * closeButton, gameName and playAgainButton in that order and builds the instance only when all
 * three exist.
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
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;

public final class SubViewChatRoomPlayIceBreakerGameAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Typed as the project's AppTextView, so the view under R.id.gameName must be that class, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppTextView gameName;

  @NonNull
  public final MaterialButton playAgainButton;

  private SubViewChatRoomPlayIceBreakerGameAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull AppTextView gameName,
      @NonNull MaterialButton playAgainButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gameName = gameName;
    this.playAgainButton = playAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomPlayIceBreakerGameAgainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout parameters are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomPlayIceBreakerGameAgainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters; attachToRoot stays
    // false, so the layout root is returned.
    View root = inflater.inflate(R.layout.sub_view_chat_room_play_ice_breaker_game_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomPlayIceBreakerGameAgainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gameName;
      AppTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // Checked last, so the error names playAgainButton only when both closeButton and gameName
      // were found.
      id = R.id.playAgainButton;
      MaterialButton playAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (playAgainButton == null) {
        break missingId;
      }

      return new SubViewChatRoomPlayIceBreakerGameAgainBinding((ConstraintLayout) rootView,
          closeButton, gameName, playAgainButton);
    }
    // The message carries the resource name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
