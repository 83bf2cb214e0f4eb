/*
 * Binds the chat room photo comment layout, a ConstraintLayout root, to eleven typed fields. These
 * are two photo views and four comment text views, split between profile and user, along with
 * three guidelines and two Groups. Inflation builds the tree and passes its root to bind. bind
 * resolves every child by id in a fixed order and either returns an instance with all fields set
 * or throws naming the first missing id. The binding itself sets no content or visibility and only
 * exposes the views for the caller to configure.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomCommentsPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four comment text views, split between profile and user and between hint and sent. bind
   * requires all four to exist, whichever ones a given row shows.
   */
  @NonNull
  public final MaterialTextView commentHintFromProfile;

  @NonNull
  public final MaterialTextView commentHintFromUser;

  @NonNull
  public final MaterialTextView commentSentFromProfile;

  @NonNull
  public final MaterialTextView commentSentFromUser;

  /**
   * gv1, gv2 and gv3 are Guidelines that only anchor the positions of other views. They are stored
   * here but never read by this type.
   */
  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final Guideline gv3;

  @NonNull
  public final ImageFilterView photoFromProfile;

  @NonNull
  public final ImageFilterView photoFromUser;

  /**
   * A ConstraintLayout Group, so visibility or elevation set on it applies to every view the
   * layout lists in that group.
   */
  @NonNull
  public final Group profileGroup;

  /**
   * The Group counterpart to profileGroup, found under the userGroup id.
   */
  @NonNull
  public final Group userGroup;

  private VhChatRoomCommentsPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView commentHintFromProfile,
      @NonNull MaterialTextView commentHintFromUser,
      @NonNull MaterialTextView commentSentFromProfile,
      @NonNull MaterialTextView commentSentFromUser, @NonNull Guideline gv1, @NonNull Guideline gv2,
      @NonNull Guideline gv3, @NonNull ImageFilterView photoFromProfile,
      @NonNull ImageFilterView photoFromUser, @NonNull Group profileGroup,
      @NonNull Group userGroup) {
    this.rootView = rootView;
    this.commentHintFromProfile = commentHintFromProfile;
    this.commentHintFromUser = commentHintFromUser;
    this.commentSentFromProfile = commentSentFromProfile;
    this.commentSentFromUser = commentSentFromUser;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.gv3 = gv3;
    this.photoFromProfile = photoFromProfile;
    this.photoFromUser = photoFromUser;
    this.profileGroup = profileGroup;
    this.userGroup = userGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomCommentsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomCommentsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root that bind needs, while the parent, if any, only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.vh_chat_room_comments_photo, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomCommentsPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Eleven lookups run in this order: commentHintFromProfile, commentHintFromUser,
      // commentSentFromProfile, commentSentFromUser, gv1, gv2, gv3, photoFromProfile,
      // photoFromUser, profileGroup, userGroup. For example, if gv2 and userGroup are both absent,
      // the error names gv2.
      id = R.id.commentHintFromProfile;
      MaterialTextView commentHintFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (commentHintFromProfile == null) {
        break missingId;
      }

      id = R.id.commentHintFromUser;
      MaterialTextView commentHintFromUser = ViewBindings.findChildViewById(rootView, id);
      if (commentHintFromUser == null) {
        break missingId;
      }

      id = R.id.commentSentFromProfile;
      MaterialTextView commentSentFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (commentSentFromProfile == null) {
        break missingId;
      }

      id = R.id.commentSentFromUser;
      MaterialTextView commentSentFromUser = ViewBindings.findChildViewById(rootView, id);
      if (commentSentFromUser == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.gv3;
      Guideline gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.photoFromProfile;
      ImageFilterView photoFromProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoFromProfile == null) {
        break missingId;
      }

      id = R.id.photoFromUser;
      ImageFilterView photoFromUser = ViewBindings.findChildViewById(rootView, id);
      if (photoFromUser == null) {
        break missingId;
      }

      id = R.id.profileGroup;
      Group profileGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileGroup == null) {
        break missingId;
      }

      id = R.id.userGroup;
      Group userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      // The cast requires the top view to be a ConstraintLayout. A different root type throws
      // ClassCastException after all eleven lookups have succeeded.
      return new VhChatRoomCommentsPhotoBinding((ConstraintLayout) rootView,
          commentHintFromProfile, commentHintFromUser, commentSentFromProfile, commentSentFromUser,
          gv1, gv2, gv3, photoFromProfile, photoFromUser, profileGroup, userGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value from the failing step, so the message names exactly the child that
    // was not found, in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
