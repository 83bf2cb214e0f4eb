/*
 * Binds the sub_view_chat_room_more_action layout, exposing five MaterialButtons on a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the buttons in a fixed
 * order (block, cancel, report, unmatch, view profile) and throws on the first one missing. The
 * private constructor is reached only from bind, so a returned instance always holds five non-null
 * buttons.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class SubViewChatRoomMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five button fields share one type, so the compiler cannot catch a field bound to the wrong
   * ID. bind ties each field to the ID with the same name.
   */
  @NonNull
  public final MaterialButton blockButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final MaterialButton unmatchButton;

  @NonNull
  public final MaterialButton viewProfileButton;

  private SubViewChatRoomMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton blockButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton reportButton, @NonNull MaterialButton unmatchButton,
      @NonNull MaterialButton viewProfileButton) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
    this.unmatchButton = unmatchButton;
    this.viewProfileButton = viewProfileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and gets no container-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; with true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.sub_view_chat_room_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomMoreActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // This button is checked first, so a layout missing every button reports blockButton.
      id = R.id.blockButton;
      MaterialButton blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reportButton;
      MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.unmatchButton;
      MaterialButton unmatchButton = ViewBindings.findChildViewById(rootView, id);
      if (unmatchButton == null) {
        break missingId;
      }

      id = R.id.viewProfileButton;
      MaterialButton viewProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top view type throws
      // ClassCastException.
      return new SubViewChatRoomMoreActionBinding((ConstraintLayout) rootView, blockButton,
          cancelButton, reportButton, unmatchButton, viewProfileButton);
    }
    // getResourceName gives the package-qualified name. For example, when unmatchButton is the
    // first absent view, the name ends in id/unmatchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
