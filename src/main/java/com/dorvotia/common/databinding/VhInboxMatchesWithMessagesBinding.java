/*
 * Gives typed access to the vh_inbox_matches_with_messages layout, whose root is a FrameLayout
 * holding, among others, a separate MaterialCardView named card. As in the other bindings, both
 * inflate overloads funnel into bind. bind looks up fourteen required children in declaration
 * order and fails on the first that is absent, so a finished instance has no null field. InfoFlow
 * and infoLayout are distinct ids with different types, a LinearLayoutCompat and a Flow, and are
 * resolved independently.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhInboxMatchesWithMessagesBinding implements ViewBinding {
  /**
   * Only getRoot reads this. The visible card in this layout is the child field card, not the
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat InfoFlow;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Flow endLayout;

  @NonNull
  public final MaterialCardView flirtRequestCard;

  @NonNull
  public final Flow infoLayout;

  @NonNull
  public final MaterialTextView lastMessage;

  @NonNull
  public final MaterialTextView lastMessageTimestamp;

  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final LinearLayoutCompat profileInfoLayout;

  @NonNull
  public final MaterialTextView profileLocation;

  @NonNull
  public final MaterialTextView profileName;

  @NonNull
  public final MaterialCardView unreadCountCard;

  @NonNull
  public final MaterialTextView unreadCountLabel;

  /**
   * Private constructor: the only caller is bind, after all fourteen lookups have succeeded.
   */
  private VhInboxMatchesWithMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat InfoFlow, @NonNull ImageFilterView avatar,
      @NonNull MaterialCardView card, @NonNull Flow endLayout,
      @NonNull MaterialCardView flirtRequestCard, @NonNull Flow infoLayout,
      @NonNull MaterialTextView lastMessage, @NonNull MaterialTextView lastMessageTimestamp,
      @NonNull MaterialCardView locationCard, @NonNull LinearLayoutCompat profileInfoLayout,
      @NonNull MaterialTextView profileLocation, @NonNull MaterialTextView profileName,
      @NonNull MaterialCardView unreadCountCard, @NonNull MaterialTextView unreadCountLabel) {
    this.rootView = rootView;
    this.InfoFlow = InfoFlow;
    this.avatar = avatar;
    this.card = card;
    this.endLayout = endLayout;
    this.flirtRequestCard = flirtRequestCard;
    this.infoLayout = infoLayout;
    this.lastMessage = lastMessage;
    this.lastMessageTimestamp = lastMessageTimestamp;
    this.locationCard = locationCard;
    this.profileInfoLayout = profileInfoLayout;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.unreadCountCard = unreadCountCard;
    this.unreadCountLabel = unreadCountLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxMatchesWithMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxMatchesWithMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself. parent, when given,
    // only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.vh_inbox_matches_with_messages, parent, false);
    // Requires parent to be non-null when true, since it is dereferenced to add the view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the new view stays inside parent.
    return bind(root);
  }

  @NonNull
  public static VhInboxMatchesWithMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failure path pointing at the view that was not
      // found. For example, if avatar and card are both absent, id stops at R.id.avatar and the
      // error names avatar only.
      id = R.id.InfoFlow;
      LinearLayoutCompat InfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (InfoFlow == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.endLayout;
      Flow endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.flirtRequestCard;
      MaterialCardView flirtRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestCard == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // Typed as Flow, unlike InfoFlow above; a view of another class under this id would fail the
      // assignment with ClassCastException rather than be reported as missing.
      Flow infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      MaterialTextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageTimestamp;
      MaterialTextView lastMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTimestamp == null) {
        break missingId;
      }

      id = R.id.locationCard;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      LinearLayoutCompat profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = R.id.profileLocation;
      MaterialTextView profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.unreadCountCard;
      MaterialCardView unreadCountCard = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountCard == null) {
        break missingId;
      }

      id = R.id.unreadCountLabel;
      MaterialTextView unreadCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen views exist, so the constructor never sees null; the
      // FrameLayout cast is the last check.
      return new VhInboxMatchesWithMessagesBinding((FrameLayout) rootView, InfoFlow, avatar, card,
          endLayout, flirtRequestCard, infoLayout, lastMessage, lastMessageTimestamp, locationCard,
          profileInfoLayout, profileLocation, profileName, unreadCountCard, unreadCountLabel);
    }
    // Converts the integer id into a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
