/*
 * Wraps the vh_height layout, whose root is a single MaterialTextView with no child fields, so the
 * binding only returns that text view through getRoot. inflate creates it detached, optionally
 * adds it to the parent, then bind checks for null and casts.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VhHeightBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Holds only the root, since the layout exposes no named children.
   */
  private VhHeightBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHeightBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the child lookups other bindings use; without it a
    // null root would be cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a MaterialTextView.
    return new VhHeightBinding((MaterialTextView) rootView);
  }
}
