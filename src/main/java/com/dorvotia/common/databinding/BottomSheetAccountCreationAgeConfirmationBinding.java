/*
 * Binds the bottom_sheet_account_creation_age_confirmation layout, exposing its inner layout,
 * title and the positive and negative buttons as typed fields. Either inflate overload produces a
 * root view and passes it to bind, which looks up the four required children in order and throws
 * on the first one absent. A returned binding therefore holds every view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetAccountCreationAgeConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Called only from bind once all four children have been found.
   */
  private BottomSheetAccountCreationAgeConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAccountCreationAgeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAccountCreationAgeConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added by hand only when asked;
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_account_creation_age_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAccountCreationAgeConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Check order only decides which ID is reported when several are missing; the first null
    // lookup breaks out with id still set to it.
    missingId: {
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new BottomSheetAccountCreationAgeConfirmationBinding((FrameLayout) rootView, layout,
          negativeButton, positiveButton, title);
    }
    // For a missing positiveButton after layout and negativeButton were found, getResourceName
    // turns id into a name like package:id/positiveButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
