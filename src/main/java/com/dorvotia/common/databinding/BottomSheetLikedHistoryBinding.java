/*
 * Binds the liked history bottom sheet: a close button, a nested empty-state binding, an inner
 * ConstraintLayout, a RecyclerView and a ViewFlipper. inflate creates the layout and passes its
 * root to bind. bind finds each view by id in field order, wraps the empty-state view in its own
 * binding, and throws naming the first id it cannot find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetLikedHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Holds a SubViewEmptyActionBinding rather than a View, so the included layout's children are
   * reached through it.
   */
  @NonNull
  public final SubViewEmptyActionBinding emptyLikeListView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final ViewFlipper viewFlipper;

  private BottomSheetLikedHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton closeButton, @NonNull SubViewEmptyActionBinding emptyLikeListView, @NonNull ConstraintLayout layout, @NonNull RecyclerView profileList, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyLikeListView = emptyLikeListView;
    this.layout = layout;
    this.profileList = profileList;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLikedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLikedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root, not the parent. The
    // parent still provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_liked_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLikedHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyLikeListView;
      View emptyLikeListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikeListView == null) {
        break missingId;
      }
      // The included view is bound right after it is found. A missing child inside it fails in
      // SubViewEmptyActionBinding.bind, before layout, profileList and viewFlipper are checked.
      SubViewEmptyActionBinding binding_emptyLikeListView = SubViewEmptyActionBinding.bind(emptyLikeListView);

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.profileList;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new BottomSheetLikedHistoryBinding((ConstraintLayout) rootView, closeButton, binding_emptyLikeListView, layout, profileList, viewFlipper);
    }
    // Reached only by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
