/*
 * Holds typed references to the fifteen child views of the vh_inbox layout, under a
 * MaterialCardView root. The inflate overloads create the tree from that layout and hand its root
 * to bind; bind can also wrap a tree the caller inflated. bind resolves every child id before it
 * calls the private constructor, so all public fields are set together and none is null. A missing
 * view ends in an exception that names its id. The binding keeps no other state, and its fields
 * refer to the same views for as long as the binding exists.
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

public final class VhInboxBinding implements ViewBinding {
  /**
   * The view given to bind. Unlike the other fields, it is not found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each field name matches a layout id exactly, including this capitalized one, because bind
   * looks each view up by the R.id constant of the same name.
   */
  @NonNull
  public final LinearLayoutCompat InfoFlow;

  @NonNull
  public final ImageView chatTypeIcon;

  /**
   * A ConstraintLayout Flow helper. It is still a View in the tree, so bind finds it by id like
   * the other views.
   */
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
  public final AppTextView unreadCount;

  @NonNull
  public final MaterialCardView unreadCountCard;

  /**
   * Private, so every instance comes from bind after all fifteen lookups have succeeded.
   */
  private VhInboxBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat InfoFlow, @NonNull ImageView chatTypeIcon,
      @NonNull Flow endLayout, @NonNull MaterialCardView flirtRequestCard,
      @NonNull AppTextView flirtRequestLabel, @NonNull AppTextView lastMessage,
      @NonNull MaterialTextView lastMessageDate, @NonNull MaterialCardView locationCard,
      @NonNull ImageView locationIcon, @NonNull LinearLayoutCompat profileInfoLayout,
      @NonNull AppTextView profileLocation, @NonNull AppTextView profileName,
      @NonNull ImageFilterView profilePhoto, @NonNull AppTextView unreadCount,
      @NonNull MaterialCardView unreadCountCard) {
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
    this.unreadCount = unreadCount;
    this.unreadCountCard = unreadCountCard;
  }

  /**
   * Returns the card that was passed to bind, typed as MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater ignores the root's layout_
   * attributes.
   */
  @NonNull
  public static VhInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; this method calls addView itself when asked. parent may
   * be null only when attachToParent is false, since addView on a null parent throws
   * NullPointerException. Passing a parent with false still lets the inflater build the root's
   * layout params from it.
   */
  @NonNull
  public static VhInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result of findChildViewById is assigned to a typed local through an unchecked generic
   * cast. A view of another class under a matching id therefore throws ClassCastException and
   * never reaches the missing-view path.
   */
  @NonNull
  public static VhInboxBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Ids are checked in this order: the capitalized id first, then the rest alphabetically. If
      // both lastMessage and profilePhoto are absent, the message names lastMessage, and
      // profilePhoto is never searched for.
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

      id = R.id.unreadCount;
      AppTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.unreadCountCard;
      MaterialCardView unreadCountCard = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountCard == null) {
        break missingId;
      }

      // The cast of the root runs only after all fifteen children were found, and throws
      // ClassCastException if the root is not a MaterialCardView.
      return new VhInboxBinding((MaterialCardView) rootView, InfoFlow, chatTypeIcon, endLayout,
          flirtRequestCard, flirtRequestLabel, lastMessage, lastMessageDate, locationCard,
          locationIcon, profileInfoLayout, profileLocation, profileName, profilePhoto, unreadCount,
          unreadCountCard);
    }
    // id holds the failed lookup, so a missing unreadCountCard yields the fixed prefix followed by
    // that id's resource name. The exception type is NullPointerException even though nothing null
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
