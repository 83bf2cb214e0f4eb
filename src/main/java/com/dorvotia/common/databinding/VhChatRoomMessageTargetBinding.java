/*
 * Wraps the vh_chat_room_message_target layout, exposing its ConstraintLayout root, a GPHMediaView
 * and a message text. The inflate overloads inflate the layout and pass the root to bind, which
 * resolves both children by id or throws naming the one it could not find.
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
import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomMessageTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPHMediaView targetGif;

  @NonNull
  public final MaterialTextView targetMessageText;

  private VhChatRoomMessageTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPHMediaView targetGif, @NonNull MaterialTextView targetMessageText) {
    this.rootView = rootView;
    this.targetGif = targetGif;
    this.targetMessageText = targetMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomMessageTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomMessageTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.vh_chat_room_message_target, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomMessageTargetBinding bind(@NonNull View rootView) {
    int id;
    // targetGif is checked first, so if both children are missing the error names targetGif.
    missingId: {
      id = R.id.targetGif;
      GPHMediaView targetGif = ViewBindings.findChildViewById(rootView, id);
      if (targetGif == null) {
        break missingId;
      }

      id = R.id.targetMessageText;
      MaterialTextView targetMessageText = ViewBindings.findChildViewById(rootView, id);
      if (targetMessageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new VhChatRoomMessageTargetBinding((ConstraintLayout) rootView, targetGif,
          targetMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left from the failed step is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
