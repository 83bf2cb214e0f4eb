/*
 * Binds the vh_visitors_decline layout: a ConstraintLayout with ten children, among them two
 * ImageView buttons, a LinearLayoutCompat, two ImageFilterViews, a plain divider View and text
 * labels. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves the children by id in a fixed order. It returns a holder only when all ten exist;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVisitorsDeclineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final LinearLayoutCompat actionButtonsLayout;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView declineButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppTextView locationLabel;

  /**
   * An ImageFilterView, from the ConstraintLayout utilities library, like avatar.
   */
  @NonNull
  public final ImageFilterView mask;

  @NonNull
  public final AppTextView nameAndAgeLabel;

  @NonNull
  public final MaterialTextView sensitiveContentHint;

  private VhVisitorsDeclineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull LinearLayoutCompat actionButtonsLayout,
      @NonNull ImageFilterView avatar, @NonNull MaterialCardView card,
      @NonNull ImageView declineButton, @NonNull View divider, @NonNull AppTextView locationLabel,
      @NonNull ImageFilterView mask, @NonNull AppTextView nameAndAgeLabel,
      @NonNull MaterialTextView sensitiveContentHint) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonsLayout = actionButtonsLayout;
    this.avatar = avatar;
    this.card = card;
    this.declineButton = declineButton;
    this.divider = divider;
    this.locationLabel = locationLabel;
    this.mask = mask;
    this.nameAndAgeLabel = nameAndAgeLabel;
    this.sensitiveContentHint = sensitiveContentHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and does not attach. The flag is
    // then honored through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_visitors_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsDeclineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ten lookups run from actionButton to sensitiveContentHint. With only mask missing, the first
    // seven succeed, the eighth breaks, and the message names mask. nameAndAgeLabel and
    // sensitiveContentHint are not looked up at all.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches below rootView, not rootView itself.
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonsLayout;
      LinearLayoutCompat actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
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

      id = R.id.declineButton;
      ImageView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      AppTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageFilterView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.nameAndAgeLabel;
      AppTextView nameAndAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAgeLabel == null) {
        break missingId;
      }

      id = R.id.sensitiveContentHint;
      MaterialTextView sensitiveContentHint = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; binding a different layout's root
      // throws ClassCastException here.
      return new VhVisitorsDeclineBinding((ConstraintLayout) rootView, actionButton,
          actionButtonsLayout, avatar, card, declineButton, divider, locationLabel, mask,
          nameAndAgeLabel, sensitiveContentHint);
    }
    // id is the lookup that broke out of the block. Its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
