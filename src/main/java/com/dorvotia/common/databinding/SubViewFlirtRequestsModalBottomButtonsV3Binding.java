/*
 * Holds typed references to a ConstraintLayout root and six descendants: a Flow helper, two cards
 * with their labels, and a plain View. inflate loads the layout resource and hands the root to
 * bind. bind checks each id in a fixed order and builds the instance only when all six are
 * present. If one is missing, it throws with that id's resource name. The fields never change once
 * set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewFlirtRequestsModalBottomButtonsV3Binding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow actionButtonsFlow;

  /**
   * Declared as plain View, so any view type under this id satisfies bind; no ClassCastException
   * can arise for it.
   */
  @NonNull
  public final View blockActionView;

  @NonNull
  public final MaterialCardView notNowButton;

  @NonNull
  public final MaterialTextView notNowLabel;

  @NonNull
  public final MaterialCardView replyButton;

  @NonNull
  public final MaterialTextView replyLabel;

  /**
   * Only bind invokes this, after every reference has been checked for null.
   */
  private SubViewFlirtRequestsModalBottomButtonsV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Flow actionButtonsFlow, @NonNull View blockActionView,
      @NonNull MaterialCardView notNowButton, @NonNull MaterialTextView notNowLabel,
      @NonNull MaterialCardView replyButton, @NonNull MaterialTextView replyLabel) {
    this.rootView = rootView;
    this.actionButtonsFlow = actionButtonsFlow;
    this.blockActionView = blockActionView;
    this.notNowButton = notNowButton;
    this.notNowLabel = notNowLabel;
    this.replyButton = replyButton;
    this.replyLabel = replyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewFlirtRequestsModalBottomButtonsV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewFlirtRequestsModalBottomButtonsV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout param creation here. The view is attached afterwards, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_flirt_requests_modal_bottom_buttons_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView's descendants, not rootView itself. For typed fields, a wrong view
   * type under the right id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SubViewFlirtRequestsModalBottomButtonsV3Binding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    // id is reassigned before each lookup, so on an early exit it holds the id that returned null.
    // For example, a missing replyButton leaves R.id.replyButton in id.
    missingId: {
      id = R.id.actionButtonsFlow;
      Flow actionButtonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsFlow == null) {
        break missingId;
      }

      id = R.id.blockActionView;
      View blockActionView = ViewBindings.findChildViewById(rootView, id);
      if (blockActionView == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      MaterialCardView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.notNowLabel;
      MaterialTextView notNowLabel = ViewBindings.findChildViewById(rootView, id);
      if (notNowLabel == null) {
        break missingId;
      }

      id = R.id.replyButton;
      MaterialCardView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.replyLabel;
      MaterialTextView replyLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyLabel == null) {
        break missingId;
      }

      // The cast fails for a root that is not a ConstraintLayout, even after all six children are
      // found.
      return new SubViewFlirtRequestsModalBottomButtonsV3Binding((ConstraintLayout) rootView,
          actionButtonsFlow, blockActionView, notNowButton, notNowLabel, replyButton, replyLabel);
    }
    // Reached only by a break. getResourceName gives the readable name for the message, or throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
