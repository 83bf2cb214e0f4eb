/*
 * Holds direct references to the views of the vh_chat_room_game_pc layout, so callers can set
 * text, images and visibility without repeated lookups. Callers either inflate the layout through
 * one of the inflate overloads, which pass the new root on to bind, or call bind on a root they
 * already have. bind looks up each required child id in a fixed order and passes the views it
 * finds to the private constructor. It throws as soon as one view is absent, so an instance exists
 * only when all twenty-two child views were found. The fields are final and set once, and the root
 * must be a ConstraintLayout.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomGamePcBinding implements ViewBinding {
  /**
   * The top-level view itself, which is private and reachable only through getRoot(), unlike the
   * child views below, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accountName;

  @NonNull
  public final MaterialCardView accountNameCard;

  @NonNull
  public final ImageView accountPhoto;

  @NonNull
  public final MaterialCardView accountPhotoCard;

  @NonNull
  public final ImageView accountPhotoStatusIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView gameTitleImage;

  @NonNull
  public final ImageView heart1Icon;

  @NonNull
  public final ImageView heart2Icon;

  @NonNull
  public final ImageView heart3Icon;

  @NonNull
  public final ImageView heart4Icon;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout, so those views can be shown or hidden through this one field instead
   * of one by one.
   */
  @NonNull
  public final Group heartsIconGroup;

  @NonNull
  public final MaterialTextView hint;

  /**
   * A nested ConstraintLayout found by id under the root; it is a different object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView matchedProfileName;

  @NonNull
  public final MaterialCardView matchedProfileNameCard;

  @NonNull
  public final ImageView matchedProfilePhoStatusIcon;

  @NonNull
  public final ImageView matchedProfilePhoto;

  @NonNull
  public final MaterialCardView matchedProfilePhotoCard;

  @NonNull
  public final MaterialTextView questionContent;

  @NonNull
  public final MaterialCardView questionContentCard;

  @NonNull
  public final MaterialTextView tips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the same order as the fields.
   */
  private VhChatRoomGamePcBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView accountName, @NonNull MaterialCardView accountNameCard, @NonNull ImageView accountPhoto, @NonNull MaterialCardView accountPhotoCard, @NonNull ImageView accountPhotoStatusIcon, @NonNull MaterialCardView card, @NonNull ImageView gameTitleImage, @NonNull ImageView heart1Icon, @NonNull ImageView heart2Icon, @NonNull ImageView heart3Icon, @NonNull ImageView heart4Icon, @NonNull Group heartsIconGroup, @NonNull MaterialTextView hint, @NonNull ConstraintLayout layout, @NonNull MaterialTextView matchedProfileName, @NonNull MaterialCardView matchedProfileNameCard, @NonNull ImageView matchedProfilePhoStatusIcon, @NonNull ImageView matchedProfilePhoto, @NonNull MaterialCardView matchedProfilePhotoCard, @NonNull MaterialTextView questionContent, @NonNull MaterialCardView questionContentCard, @NonNull MaterialTextView tips) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameCard = accountNameCard;
    this.accountPhoto = accountPhoto;
    this.accountPhotoCard = accountPhotoCard;
    this.accountPhotoStatusIcon = accountPhotoStatusIcon;
    this.card = card;
    this.gameTitleImage = gameTitleImage;
    this.heart1Icon = heart1Icon;
    this.heart2Icon = heart2Icon;
    this.heart3Icon = heart3Icon;
    this.heart4Icon = heart4Icon;
    this.heartsIconGroup = heartsIconGroup;
    this.hint = hint;
    this.layout = layout;
    this.matchedProfileName = matchedProfileName;
    this.matchedProfileNameCard = matchedProfileNameCard;
    this.matchedProfilePhoStatusIcon = matchedProfilePhoStatusIcon;
    this.matchedProfilePhoto = matchedProfilePhoto;
    this.matchedProfilePhotoCard = matchedProfilePhotoCard;
    this.questionContent = questionContent;
    this.questionContentCard = questionContentCard;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view that was handed to bind, so it is the view to add to a hierarchy.
    return rootView;
  }

  @NonNull
  public static VhChatRoomGamePcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container is used for the root's layout params,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomGamePcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root's XML
    // attributes; attach is always false here, and any requested attach is done by addView below.
    View root = inflater.inflate(R.layout.vh_chat_room_game_pc, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static VhChatRoomGamePcBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; when a lookup fails the labeled block is
    // left, and this value still names the view that was missing.
    int id;
    // A null lookup breaks out of this block, which skips the constructor and falls through to the
    // throw below; the lookups stop at the first missing view, so later ids are never checked.
    missingId: {
      id = R.id.accountName;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the result is cast to the variable's type, so a view of another class with this id
      // throws ClassCastException instead of returning null.
      MaterialTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNameCard;
      MaterialCardView accountNameCard = ViewBindings.findChildViewById(rootView, id);
      if (accountNameCard == null) {
        break missingId;
      }

      id = R.id.accountPhoto;
      ImageView accountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoto == null) {
        break missingId;
      }

      id = R.id.accountPhotoCard;
      MaterialCardView accountPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (accountPhotoCard == null) {
        break missingId;
      }

      id = R.id.accountPhotoStatusIcon;
      ImageView accountPhotoStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountPhotoStatusIcon == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gameTitleImage;
      ImageView gameTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleImage == null) {
        break missingId;
      }

      id = R.id.heart1Icon;
      ImageView heart1Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart1Icon == null) {
        break missingId;
      }

      id = R.id.heart2Icon;
      ImageView heart2Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart2Icon == null) {
        break missingId;
      }

      id = R.id.heart3Icon;
      ImageView heart3Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart3Icon == null) {
        break missingId;
      }

      id = R.id.heart4Icon;
      ImageView heart4Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart4Icon == null) {
        break missingId;
      }

      id = R.id.heartsIconGroup;
      Group heartsIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (heartsIconGroup == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.matchedProfileName;
      MaterialTextView matchedProfileName = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileName == null) {
        break missingId;
      }

      id = R.id.matchedProfileNameCard;
      MaterialCardView matchedProfileNameCard = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileNameCard == null) {
        break missingId;
      }

      id = R.id.matchedProfilePhoStatusIcon;
      ImageView matchedProfilePhoStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfilePhoStatusIcon == null) {
        break missingId;
      }

      id = R.id.matchedProfilePhoto;
      ImageView matchedProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfilePhoto == null) {
        break missingId;
      }

      id = R.id.matchedProfilePhotoCard;
      MaterialCardView matchedProfilePhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfilePhotoCard == null) {
        break missingId;
      }

      id = R.id.questionContent;
      MaterialTextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.questionContentCard;
      MaterialCardView questionContentCard = ViewBindings.findChildViewById(rootView, id);
      if (questionContentCard == null) {
        break missingId;
      }

      id = R.id.tips;
      MaterialTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new VhChatRoomGamePcBinding((ConstraintLayout) rootView, accountName, accountNameCard, accountPhoto, accountPhotoCard, accountPhotoStatusIcon, card, gameTitleImage, heart1Icon, heart2Icon, heart3Icon, heart4Icon, heartsIconGroup, hint, layout, matchedProfileName, matchedProfileNameCard, matchedProfilePhoStatusIcon, matchedProfilePhoto, matchedProfilePhotoCard, questionContent, questionContentCard, tips);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if only the
    // last lookup failed, the name ends in id/tips, so the message names the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
