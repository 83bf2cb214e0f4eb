/*
 * Exposes the five required children of the content_view_hot_picks_empty_state layout, whose root
 * is a ConstraintLayout, as typed final fields. Each inflate overload inflates the layout and
 * passes the root to bind. bind searches for each child by id in declaration order and builds the
 * holder only when all five are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first one missing.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are assigned once in the private constructor, and no public field can be null because
 * bind never calls the constructor with a missing view.
 */
public final class ContentViewHotPicksEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyStateCountdownLabel;

  @NonNull
  public final MaterialCardView emptyStateHotPicksCountdownCard;

  @NonNull
  public final ImageView emptyStateHotPicksImg;

  /**
   * A Space draws nothing, but bind still requires it to exist, so removing it from the layout
   * makes binding fail.
   */
  @NonNull
  public final Space emptyStateHotPicksSpace;

  @NonNull
  public final MaterialTextView emptyStateHotPicksTitle;

  /**
   * Private, so that bind is the single place where the five children are checked before an
   * instance exists.
   */
  private ContentViewHotPicksEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyStateCountdownLabel,
      @NonNull MaterialCardView emptyStateHotPicksCountdownCard,
      @NonNull ImageView emptyStateHotPicksImg, @NonNull Space emptyStateHotPicksSpace,
      @NonNull MaterialTextView emptyStateHotPicksTitle) {
    this.rootView = rootView;
    this.emptyStateCountdownLabel = emptyStateCountdownLabel;
    this.emptyStateHotPicksCountdownCard = emptyStateHotPicksCountdownCard;
    this.emptyStateHotPicksImg = emptyStateHotPicksImg;
    this.emptyStateHotPicksSpace = emptyStateHotPicksSpace;
    this.emptyStateHotPicksTitle = emptyStateHotPicksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and has no
   * layout params taken from a container.
   */
  @NonNull
  public static ContentViewHotPicksEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewHotPicksEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives and
    // casts.
    View root = inflater.inflate(R.layout.content_view_hot_picks_empty_state, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewHotPicksEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.emptyStateCountdownLabel;
      MaterialTextView emptyStateCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCountdownLabel == null) {
        break missingId;
      }

      id = R.id.emptyStateHotPicksCountdownCard;
      MaterialCardView emptyStateHotPicksCountdownCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHotPicksCountdownCard == null) {
        break missingId;
      }

      id = R.id.emptyStateHotPicksImg;
      ImageView emptyStateHotPicksImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHotPicksImg == null) {
        break missingId;
      }

      id = R.id.emptyStateHotPicksSpace;
      Space emptyStateHotPicksSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHotPicksSpace == null) {
        break missingId;
      }

      id = R.id.emptyStateHotPicksTitle;
      MaterialTextView emptyStateHotPicksTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHotPicksTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind receives a view of
      // another type, even when all five children were found.
      return new ContentViewHotPicksEmptyStateBinding((ConstraintLayout) rootView,
          emptyStateCountdownLabel, emptyStateHotPicksCountdownCard, emptyStateHotPicksImg,
          emptyStateHotPicksSpace, emptyStateHotPicksTitle);
    }
    // Only reachable after a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
