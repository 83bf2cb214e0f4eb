/*
 * Binds the view_daiting_action_buttons layout and exposes fifteen of its children: five
 * MaterialCardView buttons, two ImageView icons, five AppTextView labels and three
 * ConstraintLayout Groups. inflate builds the tree, and bind resolves each id in alphabetical
 * order. It constructs the binding only when all fifteen exist and otherwise throws with the first
 * missing id's name. Both the plain flirt views and their WhenSkipButtonShows counterparts are
 * required, so a layout that drops either set cannot be bound; nothing in this class chooses which
 * set is visible.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class ViewDaitingActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final AppTextView dateLabel;

  @NonNull
  public final MaterialCardView datingActionDateButton;

  @NonNull
  public final MaterialCardView datingActionFlirtButton;

  /**
   * Bound alongside datingActionFlirtButton rather than instead of it; both cards exist in every
   * layout that binds successfully.
   */
  @NonNull
  public final MaterialCardView datingActionFlirtButtonWhenSkipButtonShows;

  @NonNull
  public final MaterialCardView datingActionSkipButton;

  @NonNull
  public final MaterialCardView downButton;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final AppTextView downLabel;

  /**
   * A Group applies its visibility to each view it references, so setting those views' visibility
   * directly can be overridden by this Group on the next layout pass.
   */
  @NonNull
  public final Group flirtGroup;

  /**
   * A Group separate from flirtGroup; nothing here links the two, so their visibility is set
   * independently.
   */
  @NonNull
  public final Group flirtGroupWhenSkipButtonShows;

  @NonNull
  public final AppTextView flirtLabel;

  @NonNull
  public final AppTextView flirtLabelWhenSkipButtonShows;

  @NonNull
  public final Group skipGroup;

  @NonNull
  public final AppTextView skipLabel;

  /**
   * Takes the root and the fifteen children in the same order bind looks them up; adding a view
   * means extending the fields, this parameter list, the lookup chain and the call in bind
   * together.
   */
  private ViewDaitingActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dateIcon, @NonNull AppTextView dateLabel,
      @NonNull MaterialCardView datingActionDateButton,
      @NonNull MaterialCardView datingActionFlirtButton,
      @NonNull MaterialCardView datingActionFlirtButtonWhenSkipButtonShows,
      @NonNull MaterialCardView datingActionSkipButton, @NonNull MaterialCardView downButton,
      @NonNull ImageView downIcon, @NonNull AppTextView downLabel, @NonNull Group flirtGroup,
      @NonNull Group flirtGroupWhenSkipButtonShows, @NonNull AppTextView flirtLabel,
      @NonNull AppTextView flirtLabelWhenSkipButtonShows, @NonNull Group skipGroup,
      @NonNull AppTextView skipLabel) {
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
    this.flirtGroup = flirtGroup;
    this.flirtGroupWhenSkipButtonShows = flirtGroupWhenSkipButtonShows;
    this.flirtLabel = flirtLabel;
    this.flirtLabelWhenSkipButtonShows = flirtLabelWhenSkipButtonShows;
    this.skipGroup = skipGroup;
    this.skipLabel = skipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, a narrower type than the View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ViewDaitingActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned binding's root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDaitingActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the root is then added by
    // addView, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_daiting_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDaitingActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fifteen lookups, so after a break it holds the id that
    // failed; if every view through flirtLabel exists but flirtLabelWhenSkipButtonShows does not,
    // the exception names id/flirtLabelWhenSkipButtonShows.
    missingId: {
      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      AppTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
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
      AppTextView downLabel = ViewBindings.findChildViewById(rootView, id);
      if (downLabel == null) {
        break missingId;
      }

      id = R.id.flirtGroup;
      Group flirtGroup = ViewBindings.findChildViewById(rootView, id);
      if (flirtGroup == null) {
        break missingId;
      }

      id = R.id.flirtGroupWhenSkipButtonShows;
      Group flirtGroupWhenSkipButtonShows = ViewBindings.findChildViewById(rootView, id);
      if (flirtGroupWhenSkipButtonShows == null) {
        break missingId;
      }

      id = R.id.flirtLabel;
      AppTextView flirtLabel = ViewBindings.findChildViewById(rootView, id);
      if (flirtLabel == null) {
        break missingId;
      }

      id = R.id.flirtLabelWhenSkipButtonShows;
      AppTextView flirtLabelWhenSkipButtonShows = ViewBindings.findChildViewById(rootView, id);
      if (flirtLabelWhenSkipButtonShows == null) {
        break missingId;
      }

      id = R.id.skipGroup;
      Group skipGroup = ViewBindings.findChildViewById(rootView, id);
      if (skipGroup == null) {
        break missingId;
      }

      id = R.id.skipLabel;
      AppTextView skipLabel = ViewBindings.findChildViewById(rootView, id);
      if (skipLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new ViewDaitingActionButtonsBinding((ConstraintLayout) rootView, dateIcon, dateLabel,
          datingActionDateButton, datingActionFlirtButton,
          datingActionFlirtButtonWhenSkipButtonShows, datingActionSkipButton, downButton, downIcon,
          downLabel, flirtGroup, flirtGroupWhenSkipButtonShows, flirtLabel,
          flirtLabelWhenSkipButtonShows, skipGroup, skipLabel);
    }
    // getResourceName converts the numeric id into a package:type/entry string, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
