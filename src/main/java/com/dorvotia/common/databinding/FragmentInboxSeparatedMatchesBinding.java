/*
 * Holds typed references to the views of the inbox layout that splits matches and messages into
 * two lists, each with its own label, under a header. inflate inflates the layout, adds it to a
 * parent if asked, and hands the root to bind. bind looks up nine children by id in a fixed order
 * and throws on the first absent one. The instance keeps each view in a final field, so a later
 * change to the view tree is not reflected in it.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_account_avatar.AccountAvatarView;
import com.dorvotia.common.component_fading_edge_with_padding.FadingEdgeWithPaddingRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentInboxSeparatedMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatarView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FadingEdgeWithPaddingRecyclerView matchList;

  @NonNull
  public final MaterialTextView matchesLabel;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final MaterialTextView messagesLabel;

  @NonNull
  public final MaterialTextView screenTitle;

  @NonNull
  public final MaterialButton supportButton;

  /**
   * topGroup is a ConstraintLayout Group, which is itself a child view with an id, so it is found
   * and checked like the visible views.
   */
  @NonNull
  public final Group topGroup;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view already
   * confirmed present.
   */
  private FragmentInboxSeparatedMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatarView, @NonNull ConstraintLayout header,
      @NonNull FadingEdgeWithPaddingRecyclerView matchList, @NonNull MaterialTextView matchesLabel,
      @NonNull RecyclerView messageList, @NonNull MaterialTextView messagesLabel,
      @NonNull MaterialTextView screenTitle, @NonNull MaterialButton supportButton,
      @NonNull Group topGroup) {
    this.rootView = rootView;
    this.accountAvatarView = accountAvatarView;
    this.header = header;
    this.matchList = matchList;
    this.matchesLabel = matchesLabel;
    this.messageList = messageList;
    this.messagesLabel = messagesLabel;
    this.screenTitle = screenTitle;
    this.supportButton = supportButton;
    this.topGroup = topGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxSeparatedMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates without parent-derived layout params and leaves the view
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxSeparatedMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, and false stops the
    // inflater from attaching. The view is added to the parent below only when requested.
    View root = inflater.inflate(R.layout.fragment_inbox_separated_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxSeparatedMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. If matchList is absent, only accountAvatarView and header have been checked before
    // the break. The later views are never looked up, and the message names matchList.
    missingId: {
      id = R.id.accountAvatarView;
      AccountAvatarView accountAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.matchList;
      FadingEdgeWithPaddingRecyclerView matchList = ViewBindings.findChildViewById(rootView, id);
      if (matchList == null) {
        break missingId;
      }

      id = R.id.matchesLabel;
      MaterialTextView matchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchesLabel == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.messagesLabel;
      MaterialTextView messagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (messagesLabel == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      MaterialTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.topGroup;
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of another class makes
      // bind throw ClassCastException instead of the NullPointerException below.
      return new FragmentInboxSeparatedMatchesBinding((ConstraintLayout) rootView, accountAvatarView,
          header, matchList, matchesLabel, messageList, messagesLabel, screenTitle, supportButton,
          topGroup);
    }
    // Reached only through a break. The id of the first missing view is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
