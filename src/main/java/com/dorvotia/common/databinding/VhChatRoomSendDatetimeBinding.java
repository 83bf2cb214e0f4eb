/*
 * Wraps the vh_chat_room_send_datetime layout: a ConstraintLayout root holding one required
 * MaterialTextView. inflate builds the view tree and bind looks up that text view by id, returning
 * the binding or throwing if it is absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomSendDatetimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textViewSendDatetime;

  private VhChatRoomSendDatetimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textViewSendDatetime) {
    this.rootView = rootView;
    this.textViewSendDatetime = textViewSendDatetime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomSendDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomSendDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater only borrows parent for layout
    // params.
    View root = inflater.inflate(R.layout.vh_chat_room_send_datetime, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomSendDatetimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_send_datetime;
      MaterialTextView textViewSendDatetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendDatetime == null) {
        break missingId;
      }

      // Casting requires the bound root to be a ConstraintLayout.
      return new VhChatRoomSendDatetimeBinding((ConstraintLayout) rootView, textViewSendDatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, the only possible message names text_view_send_datetime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
