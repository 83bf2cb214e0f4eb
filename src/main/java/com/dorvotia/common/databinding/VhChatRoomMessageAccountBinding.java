/*
 * Wraps the inflated vh_chat_room_message_account layout, exposing its root ConstraintLayout and
 * four required child views as final fields. Either inflate overload loads the layout and passes
 * the root to bind. bind looks up each child by ID in a fixed order and builds the binding only
 * when every one is found. A missing child, or a root of another type, fails inside bind rather
 * than producing a partly filled binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomMessageAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline gv;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView readStatus;

  private VhChatRoomMessageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull Guideline gv, @NonNull MaterialTextView message,
      @NonNull MaterialTextView readStatus) {
    this.rootView = rootView;
    this.card = card;
    this.gv = gv;
    this.message = message;
    this.readStatus = readStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomMessageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params, which suits callers that attach the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomMessageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching. Attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_chat_room_message_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomMessageAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after any break it holds the first ID not found. For
    // example, with card present but gv absent, the exception names R.id.gv. The later views are
    // never searched.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gv;
      Guideline gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.readStatus;
      MaterialTextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new VhChatRoomMessageAccountBinding((ConstraintLayout) rootView, card, gv, message,
          readStatus);
    }
    // Reached only through a break. Resolving the ID to its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
