/*
 * Binds the vh_message_thread_timestamp_group layout: a FrameLayout root holding a card and an
 * AppTextView label. bind looks up the card, then the label, and builds the binding only when both
 * exist. The inflate overloads feed a freshly inflated root into bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhMessageThreadTimestampGroupBinding implements ViewBinding {
  /**
   * This field is kept private and returned by getRoot() typed as FrameLayout, so callers get the
   * root without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView messageTimestampGroupCard;

  @NonNull
  public final AppTextView messageTimestampGroupLabel;

  private VhMessageThreadTimestampGroupBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView messageTimestampGroupCard,
      @NonNull AppTextView messageTimestampGroupLabel) {
    this.rootView = rootView;
    this.messageTimestampGroupCard = messageTimestampGroupCard;
    this.messageTimestampGroupLabel = messageTimestampGroupLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageThreadTimestampGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the caller must attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMessageThreadTimestampGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_message_thread_timestamp_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageThreadTimestampGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The card is checked first, so if both views are absent the error names
      // messageTimestampGroupCard.
      id = R.id.messageTimestampGroupCard;
      MaterialCardView messageTimestampGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestampGroupCard == null) {
        break missingId;
      }

      id = R.id.messageTimestampGroupLabel;
      AppTextView messageTimestampGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestampGroupLabel == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, and a root of another type fails here with
      // ClassCastException.
      return new VhMessageThreadTimestampGroupBinding((FrameLayout) rootView,
          messageTimestampGroupCard, messageTimestampGroupLabel);
    }
    // With only the label absent, id is R.id.messageTimestampGroupLabel and the message ends in
    // its name, for example <package>:id/messageTimestampGroupLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
