/*
 * Binds vh_message_list, a MaterialCardView row with thirteen required child views: text views,
 * image views, a nested card, a ConstraintLayout and a CircularProgressIndicator. inflate builds
 * the tree, and bind looks the children up one by one in the order the fields are declared, then
 * passes them all to the private constructor in that same order. The first absent child ends the
 * search and raises a NullPointerException naming its id, so none of the later ones are looked up.
 * Every field is final and set once, so a holder always refers to the same view objects.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class VhMessageListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A MaterialCardView nested inside the root card, found by id among the views below the root
   * rather than being the root itself.
   */
  @NonNull
  public final MaterialCardView cardUnread;

  /**
   * A ViewGroup child. Views with ids listed here are found at any depth below the root, because
   * the search reaches nested children too.
   */
  @NonNull
  public final ConstraintLayout constraintUserProfileImage;

  @NonNull
  public final ImageView imageOutboundRequest;

  @NonNull
  public final ShapeableImageView imageProgressBackground;

  @NonNull
  public final ImageView imageViewBadge;

  @NonNull
  public final ShapeableImageView imageViewProfilePhoto;

  @NonNull
  public final MaterialTextView inboundingLikesLabel;

  /**
   * Bound under the plain id R.id.progress, which vh_snap_match_inbound_request_message also uses.
   * Lookups are made within each root, so the two layouts do not clash.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewLastMessage;

  @NonNull
  public final MaterialTextView textViewName;

  @NonNull
  public final MaterialTextView textViewUnread;

  @NonNull
  public final ShapeableImageView viewBg;

  /**
   * Arguments follow field declaration order. They are supplied only by bind after every lookup
   * has succeeded, so none is null.
   */
  private VhMessageListBinding(@NonNull final MaterialCardView rootView,
      @NonNull final MaterialCardView cardUnread,
      @NonNull final ConstraintLayout constraintUserProfileImage,
      @NonNull final ImageView imageOutboundRequest,
      @NonNull final ShapeableImageView imageProgressBackground,
      @NonNull final ImageView imageViewBadge,
      @NonNull final ShapeableImageView imageViewProfilePhoto,
      @NonNull final MaterialTextView inboundingLikesLabel,
      @NonNull final CircularProgressIndicator progress,
      @NonNull final MaterialTextView textViewDate,
      @NonNull final MaterialTextView textViewLastMessage,
      @NonNull final MaterialTextView textViewName,
      @NonNull final MaterialTextView textViewUnread,
      @NonNull final ShapeableImageView viewBg) {
    this.rootView = rootView;
    this.cardUnread = cardUnread;
    this.constraintUserProfileImage = constraintUserProfileImage;
    this.imageOutboundRequest = imageOutboundRequest;
    this.imageProgressBackground = imageProgressBackground;
    this.imageViewBadge = imageViewBadge;
    this.imageViewProfilePhoto = imageViewProfilePhoto;
    this.inboundingLikesLabel = inboundingLikesLabel;
    this.progress = progress;
    this.textViewDate = textViewDate;
    this.textViewLastMessage = textViewLastMessage;
    this.textViewName = textViewName;
    this.textViewUnread = textViewUnread;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row gets no container layout params and stays detached until
   * a caller adds it.
   */
  @NonNull
  public static VhMessageListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMessageListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent provides layout params for the card while false keeps the card as the return value. A
    // true attachToParent requires a non-null parent for the addView call.
    final View root = inflater.inflate(R.layout.vh_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageListBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: if the layout lost text_view_date, the lookups from card_unread through progress
    // succeed, id is then set to R.id.text_view_date, the search returns null, and the break skips
    // the remaining four lookups.
    missingId: {
      id = R.id.card_unread;
      final MaterialCardView cardUnread = ViewBindings.findChildViewById(rootView, id);
      if (cardUnread == null) {
        break missingId;
      }

      id = R.id.constraint_user_profile_image;
      final ConstraintLayout constraintUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintUserProfileImage == null) {
        break missingId;
      }

      id = R.id.image_outbound_request;
      final ImageView imageOutboundRequest = ViewBindings.findChildViewById(rootView, id);
      if (imageOutboundRequest == null) {
        break missingId;
      }

      id = R.id.image_progress_background;
      final ShapeableImageView imageProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressBackground == null) {
        break missingId;
      }

      id = R.id.image_view_badge;
      final ImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.image_view_profile_photo;
      final ShapeableImageView imageViewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePhoto == null) {
        break missingId;
      }

      id = R.id.inboundingLikesLabel;
      final MaterialTextView inboundingLikesLabel = ViewBindings.findChildViewById(rootView, id);
      if (inboundingLikesLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      final CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      final MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_last_message;
      final MaterialTextView textViewLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastMessage == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      final MaterialTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_unread;
      final MaterialTextView textViewUnread = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnread == null) {
        break missingId;
      }

      id = R.id.view_bg;
      final ShapeableImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view. The root cast needs the layout's
      // top view to be a MaterialCardView.
      return new VhMessageListBinding((MaterialCardView) rootView, cardUnread,
          constraintUserProfileImage, imageOutboundRequest, imageProgressBackground, imageViewBadge,
          imageViewProfilePhoto, inboundingLikesLabel, progress, textViewDate, textViewLastMessage,
          textViewName, textViewUnread, viewBg);
    }
    // id here is whichever lookup broke out, converted to its package:type/entry resource name for
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
