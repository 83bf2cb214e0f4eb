/*
 * Holds typed references to the eight child views of a height-picker bottom sheet, under a
 * ConstraintLayout root: two NumberPickers with their labels, two buttons, a separator and a Flow
 * helper. Either inflate overload builds the tree and hands it to bind. bind resolves each id in
 * declaration order and throws on the first one absent, so a constructed binding never holds a
 * null field.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogHeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialTextView feetLabel;

  /**
   * Only bound here; this class sets no range or value on either picker, so callers configure them
   * after binding.
   */
  @NonNull
  public final NumberPicker feetPicker;

  @NonNull
  public final MaterialTextView inchLabel;

  @NonNull
  public final NumberPicker inchPicker;

  @NonNull
  public final View separator;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so it is looked up by id like the
   * widgets and must be present.
   */
  @NonNull
  public final Flow topButtons;

  private BottomSheetDialogHeightPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton,
      @NonNull MaterialTextView feetLabel, @NonNull NumberPicker feetPicker,
      @NonNull MaterialTextView inchLabel, @NonNull NumberPicker inchPicker,
      @NonNull View separator, @NonNull Flow topButtons) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.feetLabel = feetLabel;
    this.feetPicker = feetPicker;
    this.inchLabel = inchLabel;
    this.inchPicker = inchPicker;
    this.separator = separator;
    this.topButtons = topButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens below, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_height_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogHeightPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below; if cancelButton and doneButton were both missing, only
    // cancelButton would be reported, because the first null exits the block.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.feetLabel;
      MaterialTextView feetLabel = ViewBindings.findChildViewById(rootView, id);
      if (feetLabel == null) {
        break missingId;
      }

      id = R.id.feetPicker;
      NumberPicker feetPicker = ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }

      id = R.id.inchLabel;
      MaterialTextView inchLabel = ViewBindings.findChildViewById(rootView, id);
      if (inchLabel == null) {
        break missingId;
      }

      id = R.id.inchPicker;
      NumberPicker inchPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchPicker == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so a view of any class under this id satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topButtons;
      Flow topButtons = ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      return new BottomSheetDialogHeightPickerBinding((ConstraintLayout) rootView, cancelButton,
          doneButton, feetLabel, feetPicker, inchLabel, inchPicker, separator, topButtons);
    }
    // Reached only through a break, with id holding the first missing view's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
