/*
 * Binds the component_hot_picks_action_buttons layout: a ConstraintLayout root with a Flow helper
 * and four LinearLayoutCompat buttons for date, down, flirt and skip. The inflate overloads build
 * the tree and pass it to bind, which searches the five IDs in field order and stops at the first
 * one that is absent. The resulting holder keeps every reference in a final field, so callers
 * reach the buttons without null checks.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class ComponentHotPicksActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper, but its ID must still be present in the layout like any
   * view, even though it is not visible content.
   */
  @NonNull
  public final Flow actionButtonsFlow;

  @NonNull
  public final LinearLayoutCompat dateButton;

  @NonNull
  public final LinearLayoutCompat downButton;

  @NonNull
  public final LinearLayoutCompat flirtButton;

  @NonNull
  public final LinearLayoutCompat skipButton;

  private ComponentHotPicksActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow actionButtonsFlow, @NonNull LinearLayoutCompat dateButton,
      @NonNull LinearLayoutCompat downButton, @NonNull LinearLayoutCompat flirtButton,
      @NonNull LinearLayoutCompat skipButton) {
    this.rootView = rootView;
    this.actionButtonsFlow = actionButtonsFlow;
    this.dateButton = dateButton;
    this.downButton = downButton;
    this.flirtButton = flirtButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHotPicksActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHotPicksActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent, when given, only supplies layout params, and the
    // addView below attaches the root if requested.
    View root = inflater.inflate(R.layout.component_hot_picks_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHotPicksActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionButtonsFlow is checked before the buttons, so a tree missing it is reported by that
      // ID even if buttons are also missing.
      id = R.id.actionButtonsFlow;
      Flow actionButtonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsFlow == null) {
        break missingId;
      }

      id = R.id.dateButton;
      LinearLayoutCompat dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      LinearLayoutCompat downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.flirtButton;
      LinearLayoutCompat flirtButton = ViewBindings.findChildViewById(rootView, id);
      if (flirtButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      LinearLayoutCompat skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ComponentHotPicksActionButtonsBinding((ConstraintLayout) rootView,
          actionButtonsFlow, dateButton, downButton, flirtButton, skipButton);
    }
    // For example, if only skipButton is absent, the four earlier lookups pass and the message
    // names the skipButton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
