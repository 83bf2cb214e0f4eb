/*
 * Binds vh_snap_match_inbound_request_message, a MaterialCardView with four required children: an
 * avatar ShapeableImageView, a background ShapeableImageView, a CircularProgressIndicator and a
 * countdown MaterialTextView. inflate builds the card, and bind looks up imageViewAvatar,
 * progress, textViewCountdown and viewBg in that order, then builds the holder from them. The
 * first missing child ends bind with a NullPointerException naming its id. The root must be a
 * MaterialCardView for the cast.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class VhSnapMatchInboundRequestMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView textViewCountdown;

  @NonNull
  public final ShapeableImageView viewBg;

  private VhSnapMatchInboundRequestMessageBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ShapeableImageView imageViewAvatar,
      @NonNull final CircularProgressIndicator progress,
      @NonNull final MaterialTextView textViewCountdown,
      @NonNull final ShapeableImageView viewBg) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.progress = progress;
    this.textViewCountdown = textViewCountdown;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the card's layout params are not derived from a parent and it
   * stays detached.
   */
  @NonNull
  public static VhSnapMatchInboundRequestMessageBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSnapMatchInboundRequestMessageBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent lends its layout params while false keeps the card as the return value. A true
    // attachToParent then needs parent to be non-null for addView.
    final View root = inflater.inflate(R.layout.vh_snap_match_inbound_request_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSnapMatchInboundRequestMessageBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Example: with the avatar and progress found but no countdown text, id is
    // R.id.text_view_countdown at the break, and viewBg is never searched for.
    missingId: {
      id = R.id.image_view_avatar;
      final ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.progress;
      final CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_view_countdown;
      final MaterialTextView textViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountdown == null) {
        break missingId;
      }

      id = R.id.view_bg;
      final ShapeableImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which is also the field order.
      return new VhSnapMatchInboundRequestMessageBinding((MaterialCardView) rootView, imageViewAvatar,
          progress, textViewCountdown, viewBg);
    }
    // Turns whichever id broke out into its package:type/entry resource name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
