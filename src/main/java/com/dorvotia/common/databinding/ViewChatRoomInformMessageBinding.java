/*
 * Wraps the view_chat_room_inform_message layout, a ConstraintLayout root with two
 * MaterialTextView children, so callers reach those children as typed fields. Both inflate
 * overloads hand the new tree to bind, which looks each child up by id and is the only caller of
 * the private constructor. A binding therefore exists only when every child was found, and getRoot
 * returns the same root that bind received.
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
import com.google.android.material.textview.MaterialTextView;

public final class ViewChatRoomInformMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textViewInformAddOnLine;

  @NonNull
  public final MaterialTextView textViewInformDescriptionLine;

  private ViewChatRoomInformMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textViewInformAddOnLine,
      @NonNull MaterialTextView textViewInformDescriptionLine) {
    this.rootView = rootView;
    this.textViewInformAddOnLine = textViewInformAddOnLine;
    this.textViewInformDescriptionLine = textViewInformDescriptionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRoomInformMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRoomInformMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps it
    // unattached until the addView below. When attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_chat_room_inform_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRoomInformMessageBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.text_view_inform_add_on_line;
      MaterialTextView textViewInformAddOnLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformAddOnLine == null) {
        break missingId;
      }

      id = R.id.text_view_inform_description_line;
      MaterialTextView textViewInformDescriptionLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformDescriptionLine == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a ConstraintLayout; any other
      // type throws ClassCastException here even when both children were found.
      return new ViewChatRoomInformMessageBinding((ConstraintLayout) rootView,
          textViewInformAddOnLine, textViewInformDescriptionLine);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // turns that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
