/*
 * Binds a chat list item layout, whose top view is a MaterialCardView, to ten typed child fields:
 * a barrier, an icon, a photo, a layout group and several text views. Inflation builds the tree
 * and passes its root to bind. bind resolves every child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned instance has all ten fields
 * non-null, and each field keeps the view found at bind time.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatListBinding implements ViewBinding {
  /**
   * The card at the top of the layout. bind casts the view it is given to MaterialCardView, so a
   * root of another type fails there.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier, which takes its position from the edges of the views it
   * references. It is kept for completeness, and nothing in this type uses it.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView chatTypeIcon;

  @NonNull
  public final MaterialTextView flirtRequestLabel;

  @NonNull
  public final MaterialTextView lastMessage;

  @NonNull
  public final MaterialTextView lastMessageDate;

  /**
   * A LinearLayoutCompat, presumably holding name and location views; this type only stores it.
   */
  @NonNull
  public final LinearLayoutCompat profileInfoLayout;

  @NonNull
  public final MaterialTextView profileLocation;

  @NonNull
  public final MaterialTextView profileName;

  /**
   * An ImageFilterView, a ConstraintLayout utility ImageView that supports image adjustments such
   * as rounding and saturation.
   */
  @NonNull
  public final ImageFilterView profilePhoto;

  /**
   * A text view whose content, like that of the other text views here, is set by the caller. The
   * binding fills in no text or visibility.
   */
  @NonNull
  public final MaterialTextView unreadCount;

  private VhChatListBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier1,
      @NonNull ImageView chatTypeIcon, @NonNull MaterialTextView flirtRequestLabel,
      @NonNull MaterialTextView lastMessage, @NonNull MaterialTextView lastMessageDate,
      @NonNull LinearLayoutCompat profileInfoLayout, @NonNull MaterialTextView profileLocation,
      @NonNull MaterialTextView profileName, @NonNull ImageFilterView profilePhoto,
      @NonNull MaterialTextView unreadCount) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.chatTypeIcon = chatTypeIcon;
    this.flirtRequestLabel = flirtRequestLabel;
    this.lastMessage = lastMessage;
    this.lastMessageDate = lastMessageDate;
    this.profileInfoLayout = profileInfoLayout;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.profilePhoto = profilePhoto;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the card as the returned view for bind, while the parent, if given,
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.vh_chat_list, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Ten lookups run in this order: barrier1, chatTypeIcon, flirtRequestLabel, lastMessage,
      // lastMessageDate, profileInfoLayout, profileLocation, profileName, profilePhoto,
      // unreadCount. If lastMessage and profilePhoto are both absent, the error names lastMessage.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.chatTypeIcon;
      ImageView chatTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeIcon == null) {
        break missingId;
      }

      id = R.id.flirtRequestLabel;
      MaterialTextView flirtRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestLabel == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      MaterialTextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageDate;
      MaterialTextView lastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageDate == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      LinearLayoutCompat profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = R.id.profileLocation;
      MaterialTextView profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageFilterView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      MaterialTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a MaterialCardView. Otherwise it throws
      // ClassCastException after every child has been found.
      return new VhChatListBinding((MaterialCardView) rootView, barrier1, chatTypeIcon,
          flirtRequestLabel, lastMessage, lastMessageDate, profileInfoLayout, profileLocation,
          profileName, profilePhoto, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the identifier from the step that broke out, so the message names that child's
    // resource as package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
