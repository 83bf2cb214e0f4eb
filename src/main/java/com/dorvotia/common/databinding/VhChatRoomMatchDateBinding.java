/*
 * Binds the vh_chat_room_match_date layout, a FrameLayout root holding matchDateCard,
 * matchedDateLabel and card. Inflation goes through the two inflate overloads into bind, which can
 * also be called on a view that is already inflated. bind checks the three children in a fixed
 * order and stops at the first one it cannot find. It then throws a NullPointerException with that
 * id's resource name, so a successful binding always has all three fields set.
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

public final class VhChatRoomMatchDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView matchDateCard;

  @NonNull
  public final AppTextView matchedDateLabel;

  /**
   * Found by its own id, unlike the root, so it is a separate view from rootView and is required
   * just like the other two children.
   */
  @NonNull
  public final MaterialCardView card;

  private VhChatRoomMatchDateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView matchDateCard, @NonNull AppTextView matchedDateLabel, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.matchDateCard = matchDateCard;
    this.matchedDateLabel = matchedDateLabel;
    this.card = card;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomMatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomMatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand, keeps layout params from the
    // parent while attaching only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_chat_room_match_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatRoomMatchDateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.matchDateCard;
      MaterialCardView matchDateCard = ViewBindings.findChildViewById(rootView, id);
      if (matchDateCard == null) {
        break missingId;
      }

      id = R.id.matchedDateLabel;
      AppTextView matchedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchedDateLabel == null) {
        break missingId;
      }

      // Checked last, so if both matchedDateLabel and card were absent, the error would name
      // matchedDateLabel, the first missing one.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other type throws a ClassCastException
      // after all lookups have succeeded.
      return new VhChatRoomMatchDateBinding((FrameLayout) rootView, matchDateCard,
          matchedDateLabel, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
