/*
 * Binds the vh_chat_room_message_sent_datetime layout, whose root is a FrameLayout holding a card
 * and an AppTextView, messageSentDateTime. The inflate overloads create the view tree and pass it
 * to bind. bind finds both children by ID and either returns a complete binding or throws, naming
 * the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhChatRoomMessageSentDatetimeBinding implements ViewBinding {
  /**
   * Unlike the other chat message bindings, the root here is a FrameLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView messageSentDateTime;

  private VhChatRoomMessageSentDatetimeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppTextView messageSentDateTime) {
    this.rootView = rootView;
    this.card = card;
    this.messageSentDateTime = messageSentDateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomMessageSentDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomMessageSentDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The addView below is the only
    // attach step, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_chat_room_message_sent_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomMessageSentDatetimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups, card then messageSentDateTime. id always holds the one last tried, so a break
    // reports that one, e.g. R.id.card if the card is absent, even when the text view also exists.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.messageSentDateTime;
      AppTextView messageSentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageSentDateTime == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the root element of the layout
      // differs.
      return new VhChatRoomMessageSentDatetimeBinding((FrameLayout) rootView, card,
          messageSentDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
