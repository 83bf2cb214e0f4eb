/*
 * Binds the view_distance_spinner layout, whose root is a LinearLayoutCompat, to six child views
 * of mixed widget types, among them a RecyclerView and two cards. Both inflate overloads create
 * the view tree and pass it to bind. bind looks up each child by id in declaration order and
 * builds the binding only if all six are present. Otherwise it throws an exception naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewDistanceSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * findChildViewById is generic, so each lookup is typed by the variable it is assigned to. A
   * view of a different class under the same id would fail with ClassCastException rather than
   * return null.
   */
  @NonNull
  public final ImageFilterView border;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView dropdownList;

  @NonNull
  public final MaterialCardView dropdownListFrame;

  @NonNull
  public final MaterialTextView selectedDistanceLabel;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Stores the views bind has already checked and performs no checks of its own.
   */
  private ViewDistanceSpinnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageFilterView border, @NonNull MaterialCardView card,
      @NonNull RecyclerView dropdownList, @NonNull MaterialCardView dropdownListFrame,
      @NonNull MaterialTextView selectedDistanceLabel, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.border = border;
    this.card = card;
    this.dropdownList = dropdownList;
    this.dropdownListFrame = dropdownListFrame;
    this.selectedDistanceLabel = selectedDistanceLabel;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDistanceSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDistanceSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens below, so
    // bind always gets the LinearLayoutCompat root.
    View root = inflater.inflate(R.layout.view_distance_spinner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDistanceSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Stops at the first missing child. If dropdownList were absent, border and card are found, id
    // is left at R.id.dropdownList, and the three later children are never looked up.
    missingId: {
      id = R.id.border;
      ImageFilterView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dropdownList;
      RecyclerView dropdownList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownList == null) {
        break missingId;
      }

      id = R.id.dropdownListFrame;
      MaterialCardView dropdownListFrame = ViewBindings.findChildViewById(rootView, id);
      if (dropdownListFrame == null) {
        break missingId;
      }

      id = R.id.selectedDistanceLabel;
      MaterialTextView selectedDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistanceLabel == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayoutCompat for this
      // cast to pass.
      return new ViewDistanceSpinnerBinding((LinearLayoutCompat) rootView, border, card,
          dropdownList, dropdownListFrame, selectedDistanceLabel, statusIcon);
    }
    // Runs only after a break, and converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
