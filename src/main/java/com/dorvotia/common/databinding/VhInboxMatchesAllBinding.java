/*
 * Gives typed access to the views of the vh_inbox_matches_all layout, whose root is a
 * MaterialCardView. Both inflate overloads end in bind, and callers holding an already inflated
 * view can call bind directly. bind finds fifteen required child views and passes them to the
 * private constructor, so every field is final and set once. If any child is absent, binding stops
 * with a NullPointerException that names the first missing id. No binding object is ever returned
 * with a null field.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhInboxMatchesAllBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a MaterialCardView
   * rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * bind checks the views in the same order as these field declarations, so this one is reported
   * first when several ids are absent at once.
   */
  @NonNull
  public final LinearLayoutCompat InfoFlow;

  @NonNull
  public final ImageView chatTypeIcon;

  @NonNull
  public final Flow endLayout;

  @NonNull
  public final MaterialCardView flirtRequestCard;

  @NonNull
  public final AppTextView flirtRequestLabel;

  @NonNull
  public final AppTextView lastMessage;

  @NonNull
  public final MaterialTextView lastMessageDate;

  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayoutCompat profileInfoLayout;

  @NonNull
  public final AppTextView profileLocation;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final ImageFilterView profilePhoto;

  @NonNull
  public final MaterialCardView unreadCountCard;

  @NonNull
  public final AppTextView unreadCountLabel;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments can be null here.
   */
  private VhInboxMatchesAllBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat InfoFlow, @NonNull ImageView chatTypeIcon,
      @NonNull Flow endLayout, @NonNull MaterialCardView flirtRequestCard,
      @NonNull AppTextView flirtRequestLabel, @NonNull AppTextView lastMessage,
      @NonNull MaterialTextView lastMessageDate, @NonNull MaterialCardView locationCard,
      @NonNull ImageView locationIcon, @NonNull LinearLayoutCompat profileInfoLayout,
      @NonNull AppTextView profileLocation, @NonNull AppTextView profileName,
      @NonNull ImageFilterView profilePhoto, @NonNull MaterialCardView unreadCountCard,
      @NonNull AppTextView unreadCountLabel) {
    this.rootView = rootView;
    this.InfoFlow = InfoFlow;
    this.chatTypeIcon = chatTypeIcon;
    this.endLayout = endLayout;
    this.flirtRequestCard = flirtRequestCard;
    this.flirtRequestLabel = flirtRequestLabel;
    this.lastMessage = lastMessage;
    this.lastMessageDate = lastMessageDate;
    this.locationCard = locationCard;
    this.locationIcon = locationIcon;
    this.profileInfoLayout = profileInfoLayout;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.profilePhoto = profilePhoto;
    this.unreadCountCard = unreadCountCard;
    this.unreadCountLabel = unreadCountLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxMatchesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxMatchesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies LayoutParams. Attaching by
    // hand afterwards keeps root as the layout root; LayoutInflater would return the parent
    // instead if asked to attach.
    View root = inflater.inflate(R.layout.vh_inbox_matches_all, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static VhInboxMatchesAllBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path knows which one failed. For
      // example, if all views up to lastMessageDate exist but lastMessageDate does not, id ends as
      // R.id.lastMessageDate and later views are never searched.
      id = R.id.InfoFlow;
      LinearLayoutCompat InfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (InfoFlow == null) {
        break missingId;
      }

      id = R.id.chatTypeIcon;
      ImageView chatTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatTypeIcon == null) {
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

      id = R.id.flirtRequestLabel;
      AppTextView flirtRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestLabel == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      AppTextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.lastMessageDate;
      MaterialTextView lastMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageDate == null) {
        break missingId;
      }

      id = R.id.locationCard;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      LinearLayoutCompat profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = R.id.profileLocation;
      AppTextView profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePhoto;
      ImageFilterView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.unreadCountCard;
      MaterialCardView unreadCountCard = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountCard == null) {
        break missingId;
      }

      id = R.id.unreadCountLabel;
      AppTextView unreadCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountLabel == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type with
      // complete children fails with ClassCastException, not the missing-view error.
      return new VhInboxMatchesAllBinding((MaterialCardView) rootView, InfoFlow, chatTypeIcon,
          endLayout, flirtRequestCard, flirtRequestLabel, lastMessage, lastMessageDate,
          locationCard, locationIcon, profileInfoLayout, profileLocation, profileName, profilePhoto,
          unreadCountCard, unreadCountLabel);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so the
    // message reads, for example, as ending in id/lastMessageDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
