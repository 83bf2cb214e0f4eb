/*
 * Binds the fragment_visitors_profile_pagination layout: it takes the root ConstraintLayout and
 * five views found by id, and exposes them as final fields. Inflation through either overload ends
 * in bind, which checks the views in declaration order and stops at the first one that is absent.
 * A complete set produces the holder; a gap produces a NullPointerException naming the missing
 * resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.component_dating_action_buttons.DatingActionButtons;
import com.google.android.material.button.MaterialButton;

public final class FragmentVisitorsProfilePaginationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionButtonsAnchor;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final View blockingActionView;

  @NonNull
  public final DatingActionButtons datingActionButtons;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVisitorsProfilePaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionButtonsAnchor, @NonNull MaterialButton backButton,
      @NonNull View blockingActionView, @NonNull DatingActionButtons datingActionButtons,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionButtonsAnchor = actionButtonsAnchor;
    this.backButton = backButton;
    this.blockingActionView = blockingActionView;
    this.datingActionButtons = datingActionButtons;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsProfilePaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsProfilePaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_visitors_profile_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorsProfilePaginationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order, from actionButtonsAnchor through viewPager, so a layout
    // missing both backButton and viewPager reports only backButton.
    missingId: {
      id = R.id.actionButtonsAnchor;
      // This view and blockingActionView are typed as plain View, so any view carrying the id
      // passes; only their presence is checked.
      View actionButtonsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsAnchor == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blockingActionView;
      View blockingActionView = ViewBindings.findChildViewById(rootView, id);
      if (blockingActionView == null) {
        break missingId;
      }

      id = R.id.datingActionButtons;
      DatingActionButtons datingActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (datingActionButtons == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentVisitorsProfilePaginationBinding((ConstraintLayout) rootView,
          actionButtonsAnchor, backButton, blockingActionView, datingActionButtons, viewPager);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
