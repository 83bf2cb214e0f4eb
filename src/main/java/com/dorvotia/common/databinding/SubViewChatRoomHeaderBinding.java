/*
 * Wraps the sub_view_chat_room_header layout so callers reach its six child views through typed
 * final fields instead of repeated lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind finds each child by ID in a fixed order and builds the instance only if
 * all six exist. Because the constructor is private, bind is the only way to get an instance, so
 * every field is non-null once an object exists.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;

public final class SubViewChatRoomHeaderBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton moreActionButton;

  @NonNull
  public final ImageFilterView profileAvatar;

  @NonNull
  public final AppCompatTextView profileLocation;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final ImageView threadTypeBadge;

  /**
   * Private, so only bind calls it, and only after it has checked every argument for null.
   */
  private SubViewChatRoomHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton moreActionButton,
      @NonNull ImageFilterView profileAvatar, @NonNull AppCompatTextView profileLocation,
      @NonNull AppTextView profileName, @NonNull ImageView threadTypeBadge) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreActionButton = moreActionButton;
    this.profileAvatar = profileAvatar;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.threadTypeBadge = threadTypeBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs. Passing attachToParent true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sub_view_chat_room_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.backButton;
      // The generic lookup takes its type from the assignment, so a view with this ID but a
      // different class throws ClassCastException here instead of yielding null.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.moreActionButton;
      MaterialButton moreActionButton = ViewBindings.findChildViewById(rootView, id);
      if (moreActionButton == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageFilterView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileLocation;
      AppCompatTextView profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.threadTypeBadge;
      ImageView threadTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (threadTypeBadge == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; binding any other root
      // throws ClassCastException.
      return new SubViewChatRoomHeaderBinding((ConstraintLayout) rootView, backButton,
          moreActionButton, profileAvatar, profileLocation, profileName, threadTypeBadge);
    }
    // id still holds the last ID tried, the one that came back null. For example, if backButton is
    // found but moreActionButton is not, the message names moreActionButton's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
