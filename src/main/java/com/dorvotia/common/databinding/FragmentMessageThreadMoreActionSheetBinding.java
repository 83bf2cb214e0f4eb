/*
 * Binds the fragment_message_thread_more_action_sheet layout, whose root is a ViewFlipper holding
 * two included sub-layouts. bind finds each sub-layout by id under the root, passes it to that
 * sub-layout's own bind and stores the two resulting bindings. An absent id throws, and getRoot
 * returns the flipper.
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

public final class FragmentMessageThreadMoreActionSheetBinding implements ViewBinding {
  /**
   * Typed ViewFlipper because bind casts the inflated root to that class; a root of a different
   * class would make bind throw ClassCastException.
   */
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final SubViewChatRoomMoreActionBinding currentView;

  @NonNull
  public final SubViewChatRoomMoreActionLegacyBinding legacyView;

  /**
   * Private, so both nested bindings always come from bind and are non-null.
   */
  private FragmentMessageThreadMoreActionSheetBinding(@NonNull ViewFlipper rootView,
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
  public static FragmentMessageThreadMoreActionSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageThreadMoreActionSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; addView attaches when asked and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_thread_more_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageThreadMoreActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.currentView;
      View currentView = ViewBindings.findChildViewById(rootView, id);
      if (currentView == null) {
        break missingId;
      }
      // currentView is bound first, so an exception from its nested bind stops the method before
      // legacyView is looked up.
      SubViewChatRoomMoreActionBinding binding_currentView = SubViewChatRoomMoreActionBinding.bind(currentView);

      id = R.id.legacyView;
      View legacyView = ViewBindings.findChildViewById(rootView, id);
      if (legacyView == null) {
        break missingId;
      }
      SubViewChatRoomMoreActionLegacyBinding binding_legacyView = SubViewChatRoomMoreActionLegacyBinding.bind(legacyView);

      return new FragmentMessageThreadMoreActionSheetBinding((ViewFlipper) rootView,
          binding_currentView, binding_legacyView);
    }
    // id holds either R.id.currentView or R.id.legacyView here, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
