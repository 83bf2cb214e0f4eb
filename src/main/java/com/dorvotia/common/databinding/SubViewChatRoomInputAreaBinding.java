/*
 * Binds the sub_view_chat_room_input_area layout, turning a check box, a text input layout and two
 * RecyclerViews into typed fields. inflate reads the layout and passes its root to bind. bind
 * looks up the four children in order and constructs the object only when all of them are present.
 * Instances come only from bind, so every field refers to a view that was found under the root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SubViewChatRoomInputAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox gameCheckBox;

  /**
   * iceBreakerMenu and iceBreakerGameList share a type, so only their IDs keep them apart.
   * Swapping the IDs in bind would still compile.
   */
  @NonNull
  public final RecyclerView iceBreakerMenu;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView iceBreakerGameList;

  private SubViewChatRoomInputAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox gameCheckBox, @NonNull RecyclerView iceBreakerMenu,
      @NonNull TextInputLayout inputLayout, @NonNull RecyclerView iceBreakerGameList) {
    this.rootView = rootView;
    this.gameCheckBox = gameCheckBox;
    this.iceBreakerMenu = iceBreakerMenu;
    this.inputLayout = inputLayout;
    this.iceBreakerGameList = iceBreakerGameList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomInputAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_view_chat_room_input_area, parent, false);
    // Inflation itself never attaches the view. This addView is the only attach step, and it needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomInputAreaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.gameCheckBox;
      // A view under this ID that is not an AppCompatCheckBox throws ClassCastException at this
      // assignment.
      AppCompatCheckBox gameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (gameCheckBox == null) {
        break missingId;
      }

      id = R.id.iceBreakerMenu;
      RecyclerView iceBreakerMenu = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakerMenu == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // This list is checked last. If both ice-breaker lists are missing, the error names
      // iceBreakerMenu, because it is checked first.
      id = R.id.iceBreakerGameList;

      RecyclerView iceBreakerGameList = ViewBindings.findChildViewById(rootView, id);

      if (iceBreakerGameList == null) {

        break missingId;

      }


      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SubViewChatRoomInputAreaBinding((ConstraintLayout) rootView, gameCheckBox,
          iceBreakerMenu, inputLayout, iceBreakerGameList);
    }
    // Turns the failing ID into its resource name for the message. The check order above decides
    // which name appears when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
