/*
 * Gives typed access to a layout made of a ConstraintLayout root and nine descendants: five
 * MaterialCardView containers, two ImageViews and two MaterialTextViews. Creating the tree goes
 * through inflate, which loads the layout resource and delegates to bind. bind is also usable on a
 * tree inflated elsewhere. bind looks up each child in a fixed order and calls the private
 * constructor only after all nine are found. On the first absent id it throws instead. The
 * references never change after construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewBlackIconStyleActionButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot under its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final MaterialTextView dateLabel;

  @NonNull
  public final MaterialCardView datingActionDateButton;

  @NonNull
  public final MaterialCardView datingActionFlirtButton;

  @NonNull
  public final MaterialCardView datingActionFlirtButtonWhenSkipButtonShows;

  @NonNull
  public final MaterialCardView datingActionSkipButton;

  @NonNull
  public final MaterialCardView downButton;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final MaterialTextView downLabel;

  /**
   * Takes all nine children plus the root and stores them unchanged; bind is the only caller, so
   * the arguments have already been checked for null.
   */
  private SubViewBlackIconStyleActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dateIcon, @NonNull MaterialTextView dateLabel,
      @NonNull MaterialCardView datingActionDateButton,
      @NonNull MaterialCardView datingActionFlirtButton,
      @NonNull MaterialCardView datingActionFlirtButtonWhenSkipButtonShows,
      @NonNull MaterialCardView datingActionSkipButton, @NonNull MaterialCardView downButton,
      @NonNull ImageView downIcon, @NonNull MaterialTextView downLabel) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.dateLabel = dateLabel;
    this.datingActionDateButton = datingActionDateButton;
    this.datingActionFlirtButton = datingActionFlirtButton;
    this.datingActionFlirtButtonWhenSkipButtonShows = datingActionFlirtButtonWhenSkipButtonShows;
    this.datingActionSkipButton = datingActionSkipButton;
    this.downButton = downButton;
    this.downIcon = downIcon;
    this.downLabel = downLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewBlackIconStyleActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and has no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewBlackIconStyleActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the inflater's caller rather than to inflate itself, so the inflater
    // only uses parent to build layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sub_view_black_icon_style_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nine ids are required, including both flirt button cards. A layout that lacks any one of
   * them fails here, even if that view is never used elsewhere. Lookups search rootView's
   * descendants, not rootView itself.
   */
  @NonNull
  public static SubViewBlackIconStyleActionButtonsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    // The break target ends the search at the first null result while id still names the view that
    // was not found.
    missingId: {
      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      MaterialTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.datingActionDateButton;
      MaterialCardView datingActionDateButton = ViewBindings.findChildViewById(rootView, id);
      if (datingActionDateButton == null) {
        break missingId;
      }

      id = R.id.datingActionFlirtButton;
      MaterialCardView datingActionFlirtButton = ViewBindings.findChildViewById(rootView, id);
      if (datingActionFlirtButton == null) {
        break missingId;
      }

      // For example, if the first four lookups succeed and this one returns null, id equals
      // R.id.datingActionFlirtButtonWhenSkipButtonShows when control leaves the block, and the
      // error names that resource.
      id = R.id.datingActionFlirtButtonWhenSkipButtonShows;
      MaterialCardView datingActionFlirtButtonWhenSkipButtonShows = ViewBindings.findChildViewById(rootView, id);
      if (datingActionFlirtButtonWhenSkipButtonShows == null) {
        break missingId;
      }

      id = R.id.datingActionSkipButton;
      MaterialCardView datingActionSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (datingActionSkipButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      MaterialCardView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.downIcon;
      ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.downLabel;
      MaterialTextView downLabel = ViewBindings.findChildViewById(rootView, id);
      if (downLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from nothing else
      // here but must stay in step with it if a field is added. The cast to ConstraintLayout fails
      // with ClassCastException for any other root type.
      return new SubViewBlackIconStyleActionButtonsBinding((ConstraintLayout) rootView, dateIcon,
          dateLabel, datingActionDateButton, datingActionFlirtButton,
          datingActionFlirtButtonWhenSkipButtonShows, datingActionSkipButton, downButton, downIcon,
          downLabel);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name for the
    // message; if the id has no resource, getResourceName throws Resources.NotFoundException
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
