/*
 * Holds typed references to the two children of the flirt-requests baseline dialog layout, a
 * ViewPager2 and a MaterialTextView, under a ConstraintLayout root. Both inflate overloads route
 * through bind, which either returns a fully populated binding or throws one exception naming the
 * first absent child.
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
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentFlirtRequestsBaselineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialTextView title;

  private DialogFragmentFlirtRequestsBaselineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFlirtRequestsBaselineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFlirtRequestsBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_fragment_flirt_requests_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFlirtRequestsBaselineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // pager is checked before title, so if both are missing the message names pager.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the root view is a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new DialogFragmentFlirtRequestsBaselineBinding((ConstraintLayout) rootView, pager,
          title);
    }
    // Only reached after a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
