/*
 * Binds the message list layout under a ConstraintLayout root: a title, a tab layout, two recycler
 * views and an included empty-state layout, which is exposed as its own binding. Either inflate
 * overload hands the inflated root to bind. bind resolves the views in a fixed order, binding the
 * included layout first, and throws on the first view it cannot find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownTabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed binding for an included layout, not a plain view; it is created inside bind from the
   * view found under layout_empty_messages.
   */
  @NonNull
  public final ViewNoMessagesBinding layoutEmptyMessages;

  @NonNull
  public final DownTabLayout radioGroup;

  @NonNull
  public final RecyclerView recyclerViewInboundRequest;

  @NonNull
  public final RecyclerView recyclerViewMessage;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewNoMessagesBinding layoutEmptyMessages, @NonNull DownTabLayout radioGroup,
      @NonNull RecyclerView recyclerViewInboundRequest, @NonNull RecyclerView recyclerViewMessage,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.layoutEmptyMessages = layoutEmptyMessages;
    this.radioGroup = radioGroup;
    this.recyclerViewInboundRequest = recyclerViewInboundRequest;
    this.recyclerViewMessage = recyclerViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout's own root rather than the parent, then
    // attaches by hand if requested.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each lookup, so a break leaves id holding the first missing view. For
    // example, if recycler_view_inbound_request is absent, the message names it and
    // recycler_view_message is never searched.
    missingId: {
      id = R.id.layout_empty_messages;
      View layoutEmptyMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMessages == null) {
        break missingId;
      }
      // The found view is passed to ViewNoMessagesBinding.bind, which resolves the included
      // layout's own views. Any exception from that call propagates before radio_group or the
      // later views are checked.
      ViewNoMessagesBinding binding_layoutEmptyMessages = ViewNoMessagesBinding.bind(layoutEmptyMessages);

      id = R.id.radio_group;
      DownTabLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_inbound_request;
      RecyclerView recyclerViewInboundRequest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInboundRequest == null) {
        break missingId;
      }

      id = R.id.recycler_view_message;
      RecyclerView recyclerViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and otherwise throws a
      // ClassCastException.
      return new FragmentMessageListBinding((ConstraintLayout) rootView,
          binding_layoutEmptyMessages, radioGroup, recyclerViewInboundRequest, recyclerViewMessage,
          textViewTitle);
    }
    // getResourceName supplies the id's package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
