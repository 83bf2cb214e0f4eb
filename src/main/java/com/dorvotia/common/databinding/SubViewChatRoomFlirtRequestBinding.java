/*
 * Binds the sub_view_chat_room_flirt_request layout, whose root is a ViewFlipper. The layout holds
 * accept and reject buttons and a hint text, each in a plain and a Legacy variant, plus a nested
 * ViewFlipper with id root. inflate passes the inflated tree to bind, which requires all seven
 * children and throws on the first one missing. Which variant the user sees depends on which child
 * the flipper displays. That choice is made by the caller through the flipper, not by this class.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewChatRoomFlirtRequestBinding implements ViewBinding {
  /**
   * The top-level ViewFlipper returned by getRoot. It is a separate object from the public field
   * root, even though both have the same type.
   */
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final MaterialButton acceptFlirtRequestButton;

  /**
   * The Legacy button and hint fields are bound and required exactly like the plain ones; bind
   * treats neither set as optional.
   */
  @NonNull
  public final MaterialButton acceptFlirtRequestButtonLegacy;

  @NonNull
  public final MaterialTextView flirtRequestHint;

  @NonNull
  public final MaterialTextView flirtRequestHintLegacy;

  @NonNull
  public final MaterialButton rejectFlirtRequestButton;

  @NonNull
  public final MaterialButton rejectFlirtRequestButtonLegacy;

  /**
   * A ViewFlipper found by id root among rootView's children. Because findChildViewById skips the
   * view it is called on, this has to be a descendant of rootView, not rootView itself.
   */
  @NonNull
  public final ViewFlipper root;

  private SubViewChatRoomFlirtRequestBinding(@NonNull ViewFlipper rootView, @NonNull MaterialButton acceptFlirtRequestButton, @NonNull MaterialButton acceptFlirtRequestButtonLegacy, @NonNull MaterialTextView flirtRequestHint, @NonNull MaterialTextView flirtRequestHintLegacy, @NonNull MaterialButton rejectFlirtRequestButton, @NonNull MaterialButton rejectFlirtRequestButtonLegacy, @NonNull ViewFlipper root) {
    this.rootView = rootView;
    this.acceptFlirtRequestButton = acceptFlirtRequestButton;
    this.acceptFlirtRequestButtonLegacy = acceptFlirtRequestButtonLegacy;
    this.flirtRequestHint = flirtRequestHint;
    this.flirtRequestHintLegacy = flirtRequestHintLegacy;
    this.rejectFlirtRequestButton = rejectFlirtRequestButton;
    this.rejectFlirtRequestButtonLegacy = rejectFlirtRequestButtonLegacy;
    this.root = root;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewChatRoomFlirtRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewChatRoomFlirtRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout params; a true attachToParent requires a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.sub_view_chat_room_flirt_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewChatRoomFlirtRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from acceptFlirtRequestButton down to root; the first null decides which id
      // the error names.
      id = R.id.acceptFlirtRequestButton;
      MaterialButton acceptFlirtRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptFlirtRequestButton == null) {
        break missingId;
      }

      id = R.id.acceptFlirtRequestButtonLegacy;
      MaterialButton acceptFlirtRequestButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (acceptFlirtRequestButtonLegacy == null) {
        break missingId;
      }

      id = R.id.flirtRequestHint;
      MaterialTextView flirtRequestHint = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestHint == null) {
        break missingId;
      }

      id = R.id.flirtRequestHintLegacy;
      MaterialTextView flirtRequestHintLegacy = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestHintLegacy == null) {
        break missingId;
      }

      id = R.id.rejectFlirtRequestButton;
      MaterialButton rejectFlirtRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectFlirtRequestButton == null) {
        break missingId;
      }

      id = R.id.rejectFlirtRequestButtonLegacy;
      MaterialButton rejectFlirtRequestButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (rejectFlirtRequestButtonLegacy == null) {
        break missingId;
      }

      // Even if the top-level flipper had this id, the search would not match it, because only
      // children of rootView are searched.
      id = R.id.root;
      ViewFlipper root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast targets ViewFlipper rather than ConstraintLayout, matching the declared type of
      // rootView and the return type of getRoot.
      return new SubViewChatRoomFlirtRequestBinding((ViewFlipper) rootView, acceptFlirtRequestButton, acceptFlirtRequestButtonLegacy, flirtRequestHint, flirtRequestHintLegacy, rejectFlirtRequestButton, rejectFlirtRequestButtonLegacy, root);
    }
    // For example, if only flirtRequestHintLegacy is missing, id is R.id.flirtRequestHintLegacy
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
