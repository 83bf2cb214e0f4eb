/*
 * Binds the bottom_sheet_dialog_supercharge_countdown layout, holding its close button and
 * countdown text view as final fields under a FrameLayout root. inflate only creates the root, and
 * bind finds both children in order, returning a binding or throwing with the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogSuperchargeCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView countdownDisplay;

  private BottomSheetDialogSuperchargeCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialTextView countdownDisplay) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countdownDisplay = countdownDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSuperchargeCountdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSuperchargeCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new FrameLayout instead of parent; addView attaches it
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_supercharge_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSuperchargeCountdownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // closeButton is checked first, so if both are missing the message names closeButton.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownDisplay;
      MaterialTextView countdownDisplay = ViewBindings.findChildViewById(rootView, id);
      if (countdownDisplay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new BottomSheetDialogSuperchargeCountdownBinding((FrameLayout) rootView, closeButton,
          countdownDisplay);
    }
    // Example: closeButton present, countdownDisplay absent, so id is R.id.countdownDisplay and
    // the message ends in package:id/countdownDisplay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
