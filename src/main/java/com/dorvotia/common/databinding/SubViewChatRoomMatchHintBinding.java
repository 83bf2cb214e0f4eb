/*
 * Binds the sub_view_chat_room_match_hint layout, whose root is a MaterialCardView holding one
 * MaterialTextView. inflate hands the root to bind. bind throws NullPointerException naming the ID
 * if the label is absent, and otherwise builds the instance.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewChatRoomMatchHintBinding implements ViewBinding {
  /**
   * A card root, unlike the ConstraintLayout roots of the chat room header and input bindings.
   * getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView hintLabel;

  private SubViewChatRoomMatchHintBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView hintLabel) {
    this.rootView = rootView;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomMatchHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomMatchHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself even when a parent is passed.
    // Attaching happens only in the next step.
    View root = inflater.inflate(R.layout.sub_view_chat_room_match_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomMatchHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.hintLabel;
      MaterialTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException if the layout's top view is
      // of another type.
      return new SubViewChatRoomMatchHintBinding((MaterialCardView) rootView, hintLabel);
    }
    // With only one lookup, id here is always R.id.hintLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
