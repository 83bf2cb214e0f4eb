/*
 * Wraps the vh_chat_room_message_me layout, giving typed access to its ConstraintLayout root and
 * six required child views: a barrier, a read-status group and image, a status label, a
 * GPHMediaView and a message text. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id and either constructs the binding or throws, naming the first
 * id it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomMessageMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * here shows or hides those views together.
   */
  @NonNull
  public final Group groupReadStatus;

  @NonNull
  public final ImageView imageViewReadStatus;

  @NonNull
  public final MaterialTextView messageStatusLabel;

  @NonNull
  public final GPHMediaView userGif;

  @NonNull
  public final MaterialTextView userMessageText;

  private VhChatRoomMessageMeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group groupReadStatus, @NonNull ImageView imageViewReadStatus,
      @NonNull MaterialTextView messageStatusLabel, @NonNull GPHMediaView userGif,
      @NonNull MaterialTextView userMessageText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupReadStatus = groupReadStatus;
    this.imageViewReadStatus = imageViewReadStatus;
    this.messageStatusLabel = messageStatusLabel;
    this.userGif = userGif;
    this.userMessageText = userMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomMessageMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomMessageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here, so parent only supplies layout params and the view is
    // not added; attaching happens separately below.
    View root = inflater.inflate(R.layout.vh_chat_room_message_me, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomMessageMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // lookups stop at the first miss.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_read_status;
      Group groupReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupReadStatus == null) {
        break missingId;
      }

      id = R.id.image_view_read_status;
      ImageView imageViewReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReadStatus == null) {
        break missingId;
      }

      id = R.id.messageStatusLabel;
      MaterialTextView messageStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusLabel == null) {
        break missingId;
      }

      id = R.id.userGif;
      GPHMediaView userGif = ViewBindings.findChildViewById(rootView, id);
      if (userGif == null) {
        break missingId;
      }

      id = R.id.userMessageText;
      MaterialTextView userMessageText = ViewBindings.findChildViewById(rootView, id);
      if (userMessageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new VhChatRoomMessageMeBinding((ConstraintLayout) rootView, barrier, groupReadStatus,
          imageViewReadStatus, messageStatusLabel, userGif, userMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only userGif is missing, id still holds R.id.userGif and the message ends
    // with its resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
