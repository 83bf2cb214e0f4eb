/*
 * Binds the views of the fragment_hot_picks layout to typed fields. The layout has a
 * ConstraintLayout root, a nested header, a ViewFlipper and three included layouts, each bound by
 * its own binding class. inflate inflates the layout and calls bind. bind finds every required
 * child by ID in a set order, wraps each included layout, and only then passes everything to the
 * private constructor. The first missing ID aborts binding with a NullPointerException naming that
 * resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_account_avatar.AccountAvatarView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentHotPicksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatarView;

  /**
   * Typed as plain View, so bind accepts any view class registered under this ID.
   */
  @NonNull
  public final View actionBlockingView;

  /**
   * Stored as found; which child the flipper shows is left to whoever holds this binding.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final MaterialCardView flirtButton;

  /**
   * A nested ConstraintLayout separate from the root; both share a type, and only the root goes
   * through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * This and the next two fields are binding objects for included layouts, each created by calling
   * that layout's own bind on the view found under its ID.
   */
  @NonNull
  public final ContentViewHotPicksEmptyStateBinding hotPicksEmptyStateView;

  @NonNull
  public final ContentViewHotPicksErrorStateBinding hotPicksErrorStateView;

  @NonNull
  public final ContentViewHotPicksProfilePagerBinding hotPicksProfilePagerView;

  @NonNull
  public final MaterialTextView remainingFlirtsLabel;

  @NonNull
  public final MaterialTextView screenTitle;

  private FragmentHotPicksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatarView, @NonNull View actionBlockingView,
      @NonNull ViewFlipper contentFlipper, @NonNull MaterialCardView flirtButton,
      @NonNull ConstraintLayout header,
      @NonNull ContentViewHotPicksEmptyStateBinding hotPicksEmptyStateView,
      @NonNull ContentViewHotPicksErrorStateBinding hotPicksErrorStateView,
      @NonNull ContentViewHotPicksProfilePagerBinding hotPicksProfilePagerView,
      @NonNull MaterialTextView remainingFlirtsLabel, @NonNull MaterialTextView screenTitle) {
    // Only bind reaches this constructor, after all ten lookups succeeded, so no field is null.
    this.rootView = rootView;
    this.accountAvatarView = accountAvatarView;
    this.actionBlockingView = actionBlockingView;
    this.contentFlipper = contentFlipper;
    this.flirtButton = flirtButton;
    this.header = header;
    this.hotPicksEmptyStateView = hotPicksEmptyStateView;
    this.hotPicksErrorStateView = hotPicksErrorStateView;
    this.hotPicksProfilePagerView = hotPicksProfilePagerView;
    this.remainingFlirtsLabel = remainingFlirtsLabel;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are ignored by the inflater and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout params here and the attach happens through addView.
    View root = inflater.inflate(R.layout.fragment_hot_picks, parent, false);
    // Requires a non-null parent when true; a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotPicksBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accountAvatarView;
      // The ten lookups run from accountAvatarView to screenTitle; id is set before each, so a
      // break leaves it on the first view that was not found.
      AccountAvatarView accountAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarView == null) {
        break missingId;
      }

      id = R.id.actionBlockingView;
      View actionBlockingView = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockingView == null) {
        break missingId;
      }

      id = R.id.contentFlipper;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = R.id.flirtButton;
      MaterialCardView flirtButton = ViewBindings.findChildViewById(rootView, id);
      if (flirtButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hotPicksEmptyStateView;
      View hotPicksEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksEmptyStateView == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from there, before the error and pager IDs are
      // even looked up.
      ContentViewHotPicksEmptyStateBinding binding_hotPicksEmptyStateView = ContentViewHotPicksEmptyStateBinding.bind(hotPicksEmptyStateView);

      id = R.id.hotPicksErrorStateView;
      View hotPicksErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksErrorStateView == null) {
        break missingId;
      }
      ContentViewHotPicksErrorStateBinding binding_hotPicksErrorStateView = ContentViewHotPicksErrorStateBinding.bind(hotPicksErrorStateView);

      id = R.id.hotPicksProfilePagerView;
      View hotPicksProfilePagerView = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksProfilePagerView == null) {
        break missingId;
      }
      ContentViewHotPicksProfilePagerBinding binding_hotPicksProfilePagerView = ContentViewHotPicksProfilePagerBinding.bind(hotPicksProfilePagerView);

      id = R.id.remainingFlirtsLabel;
      MaterialTextView remainingFlirtsLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlirtsLabel == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      MaterialTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws a ClassCastException after
      // all lookups have succeeded.
      return new FragmentHotPicksBinding((ConstraintLayout) rootView, accountAvatarView,
          actionBlockingView, contentFlipper, flirtButton, header, binding_hotPicksEmptyStateView,
          binding_hotPicksErrorStateView, binding_hotPicksProfilePagerView, remainingFlirtsLabel,
          screenTitle);
    }
    // For example, if remainingFlirtsLabel is the first missing view, getResourceName returns a
    // name of the form package:id/remainingFlirtsLabel and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
