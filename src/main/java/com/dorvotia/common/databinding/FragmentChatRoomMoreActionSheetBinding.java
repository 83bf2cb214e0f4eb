/*
 * Binds the more-action sheet layout, whose root is a ViewFlipper holding two included
 * sub-layouts, each exposed as its own binding. inflate delegates to bind, which checks
 * currentView and then legacyView and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class FragmentChatRoomMoreActionSheetBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Both included layouts sit under the flipper root. Which one is on screen depends on the
   * flipper's displayed child, and this class never sets it.
   */
  @NonNull
  public final SubViewChatRoomMoreActionBinding currentView;

  @NonNull
  public final SubViewChatRoomMoreActionLegacyBinding legacyView;

  private FragmentChatRoomMoreActionSheetBinding(@NonNull ViewFlipper rootView,
      @NonNull SubViewChatRoomMoreActionBinding currentView,
      @NonNull SubViewChatRoomMoreActionLegacyBinding legacyView) {
    this.rootView = rootView;
    this.currentView = currentView;
    this.legacyView = legacyView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomMoreActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomMoreActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added separately, so the returned view is the sheet root
    // itself and bind can cast it to ViewFlipper.
    View root = inflater.inflate(R.layout.fragment_chat_room_more_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomMoreActionSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order matters only for the error: if both includes are missing, only currentView's id is
    // reported.
    missingId: {
      id = R.id.currentView;
      View currentView = ViewBindings.findChildViewById(rootView, id);
      if (currentView == null) {
        break missingId;
      }
      SubViewChatRoomMoreActionBinding binding_currentView = SubViewChatRoomMoreActionBinding.bind(currentView);

      id = R.id.legacyView;
      View legacyView = ViewBindings.findChildViewById(rootView, id);
      if (legacyView == null) {
        break missingId;
      }
      SubViewChatRoomMoreActionLegacyBinding binding_legacyView = SubViewChatRoomMoreActionLegacyBinding.bind(legacyView);

      // The cast throws ClassCastException if the layout root is not a ViewFlipper.
      return new FragmentChatRoomMoreActionSheetBinding((ViewFlipper) rootView, binding_currentView,
          binding_legacyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
