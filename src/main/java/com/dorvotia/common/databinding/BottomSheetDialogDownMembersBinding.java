/*
 * Binds the bottom_sheet_dialog_down_members layout, a LinearLayoutCompat root holding one
 * RecyclerView, to typed fields. inflate reads the layout without attaching it, adds it to the
 * parent only when asked, and always ends in bind. bind either builds the binding or throws with
 * the missing id's resource name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class BottomSheetDialogDownMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds only the view reference found by bind; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView internalUserList;

  private BottomSheetDialogDownMembersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView internalUserList) {
    this.rootView = rootView;
    this.internalUserList = internalUserList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDownMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDownMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_down_members, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDownMembersBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.internalUserList;
      RecyclerView internalUserList = ViewBindings.findChildViewById(rootView, id);
      if (internalUserList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new BottomSheetDialogDownMembersBinding((LinearLayoutCompat) rootView, internalUserList);
    }
    // internalUserList is the only id checked, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
