/*
 * Wraps the vh_single_selection layout, whose root is itself a MaterialButton. bind therefore does
 * no child lookup and fails only on a null or wrongly typed root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class VhSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private VhSingleSelectionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSingleSelectionBinding bind(@NonNull View rootView) {
    // Checked by hand because the @NonNull annotation alone does not stop a null from arriving at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so button and getRoot() return the same object; the cast throws
    // ClassCastException for any other root type.
    MaterialButton button = (MaterialButton) rootView;

    return new VhSingleSelectionBinding((MaterialButton) rootView, button);
  }
}
