/*
 * Binds the bottom_sheet_purchase_flirts_confirmation layout to typed fields: its ConstraintLayout
 * root, a ctaButton, a LinearLayoutCompat named layout and a title. inflate creates the view tree
 * and hands it to bind. bind searches for the three IDs in order and either returns a holder or
 * fails on the first one it cannot find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetPurchaseFlirtsConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialTextView title;

  private BottomSheetPurchaseFlirtsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull LinearLayoutCompat layout,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPurchaseFlirtsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPurchaseFlirtsConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still shapes the root's layout
    // params, and the optional attach is done by hand just after.
    View root = inflater.inflate(R.layout.bottom_sheet_purchase_flirts_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPurchaseFlirtsConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctaButton;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when the ID is absent or when rootView is not a ViewGroup.
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetPurchaseFlirtsConfirmationBinding((ConstraintLayout) rootView, ctaButton,
          layout, title);
    }
    // Reached only through a break. getResourceName turns the last ID tried into its full resource
    // name for the message; for example, R.id.title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
