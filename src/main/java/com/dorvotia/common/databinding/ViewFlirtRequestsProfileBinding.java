/*
 * Binds the flirt-request profile layout: a pager, positive and negative buttons, a block-action
 * view, a ViewFlipper of bottom actions and two included bottom-button layouts. inflate creates
 * the layout and hands its root to bind. bind looks up each view under the root in a fixed order
 * and wraps the two included layouts in their own binding classes before it builds the instance.
 * The first lookup that returns null aborts the block, and that id is reported in a
 * NullPointerException, so no partly filled binding is returned.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class ViewFlirtRequestsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods such as visibility and click listeners
   * on it.
   */
  @NonNull
  public final View blockActionView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * A ViewFlipper shows one child at a time; this class only holds it and never chooses the shown
   * child.
   */
  @NonNull
  public final ViewFlipper bottomActionButtons;

  /**
   * Nested binding for an included layout; its own views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final SubViewFlirtRequestsModalBottomButtonsV3Binding bottomButtonsV3;

  @NonNull
  public final SubViewFlirtRequestsModalBottomButtonsV4Binding bottomButtonsV4;

  private ViewFlirtRequestsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blockActionView, @NonNull MaterialButton negativeButton,
      @NonNull ViewPager2 pager, @NonNull MaterialButton positiveButton, @NonNull ViewFlipper bottomActionButtons, @NonNull SubViewFlirtRequestsModalBottomButtonsV3Binding bottomButtonsV3, @NonNull SubViewFlirtRequestsModalBottomButtonsV4Binding bottomButtonsV4) {
    this.rootView = rootView;
    this.blockActionView = blockActionView;
    this.negativeButton = negativeButton;
    this.pager = pager;
    this.positiveButton = positiveButton;
    this.bottomActionButtons = bottomActionButtons;
    this.bottomButtonsV3 = bottomButtonsV3;
    this.bottomButtonsV4 = bottomButtonsV4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlirtRequestsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlirtRequestsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params on the root while
    // leaving attachment to the flag; parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.view_flirt_requests_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlirtRequestsProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.blockActionView;
      View blockActionView = ViewBindings.findChildViewById(rootView, id);
      if (blockActionView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.bottomActionButtons;
      ViewFlipper bottomActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButtons == null) {
        break missingId;
      }

      // Found as a plain View, then handed to the nested class's bind, which maps that included
      // layout's own children; an exception thrown inside that call propagates out of this method
      // instead of taking the missing-id path.
      id = R.id.bottomButtonsV3;
      View bottomButtonsV3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsV3 == null) {
        break missingId;
      }
      SubViewFlirtRequestsModalBottomButtonsV3Binding binding_bottomButtonsV3 = SubViewFlirtRequestsModalBottomButtonsV3Binding.bind(bottomButtonsV3);

      // Looked up only after the V3 binding succeeds, so when both included layouts are absent the
      // message names bottomButtonsV3.
      id = R.id.bottomButtonsV4;
      View bottomButtonsV4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsV4 == null) {
        break missingId;
      }
      SubViewFlirtRequestsModalBottomButtonsV4Binding binding_bottomButtonsV4 = SubViewFlirtRequestsModalBottomButtonsV4Binding.bind(bottomButtonsV4);

      return new ViewFlirtRequestsProfileBinding((ConstraintLayout) rootView, blockActionView,
          negativeButton, pager, positiveButton, bottomActionButtons, binding_bottomButtonsV3, binding_bottomButtonsV4);
    }
    // The id assigned last before the break is the one named. If the pager is missing, for
    // example, the message names pager, because blockActionView and negativeButton were already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
