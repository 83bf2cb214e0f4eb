/*
 * Binds the bottom_sheet_dialog_single_selection layout to a cancel button, a card and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * checks the three IDs in order and either builds the binding or throws a NullPointerException
 * naming the first missing view. The binding only holds references; the RecyclerView gets no
 * adapter or layout manager here, so callers must set those up.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetDialogSingleSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialCardView cardView;

  /**
   * Bound without an adapter or layout manager; the RecyclerView shows nothing until a caller
   * supplies them.
   */
  public final RecyclerView recyclerView;

  private BottomSheetDialogSingleSelectionBinding(ConstraintLayout rootView,
      MaterialButton cancelButton, MaterialCardView cardView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDialogSingleSelectionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetDialogSingleSelectionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the returned root is the ConstraintLayout,
    // whether or not it is later added to parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDialogSingleSelectionBinding bind(View rootView) {
    int id;
    // Lookup order is cancelButton, cardView, recyclerView. For example, with cardView missing,
    // the loop breaks before recyclerView is searched, and the message names cardView.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three views were found at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new BottomSheetDialogSingleSelectionBinding((ConstraintLayout) rootView, cancelButton,
          cardView, recyclerView);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
