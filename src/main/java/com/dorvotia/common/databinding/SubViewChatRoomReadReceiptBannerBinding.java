/*
 * Binds the sub_view_chat_room_read_receipt_banner layout: a MaterialCardView root holding an
 * ImageView and an AppTextView. inflate passes the root to bind. bind finds doubleCheckIcon and
 * then readReceiptLabel, and throws NullPointerException naming the first one absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SubViewChatRoomReadReceiptBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass under this ID binds.
   */
  @NonNull
  public final ImageView doubleCheckIcon;

  @NonNull
  public final AppTextView readReceiptLabel;

  private SubViewChatRoomReadReceiptBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView doubleCheckIcon, @NonNull AppTextView readReceiptLabel) {
    this.rootView = rootView;
    this.doubleCheckIcon = doubleCheckIcon;
    this.readReceiptLabel = readReceiptLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomReadReceiptBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomReadReceiptBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attachToRoot is false; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.sub_view_chat_room_read_receipt_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomReadReceiptBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.doubleCheckIcon;
      // Checked first, so if both views are missing, the error names doubleCheckIcon.
      ImageView doubleCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckIcon == null) {
        break missingId;
      }

      id = R.id.readReceiptLabel;
      AppTextView readReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptLabel == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a layout whose top view is another type throws
      // ClassCastException.
      return new SubViewChatRoomReadReceiptBannerBinding((MaterialCardView) rootView,
          doubleCheckIcon, readReceiptLabel);
    }
    // At this point id is either R.id.doubleCheckIcon or R.id.readReceiptLabel, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
