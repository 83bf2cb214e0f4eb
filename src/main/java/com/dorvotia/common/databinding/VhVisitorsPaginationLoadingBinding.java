/*
 * Wraps the vh_visitors_pagination_loading layout, whose root is a MaterialCardView with no child
 * looked up by id. bind only checks for null and casts the root, and the single public field is
 * that same root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;

public final class VhVisitorsPaginationLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView layoutFullScreenProfileWithMask;

  private VhVisitorsPaginationLoadingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView layoutFullScreenProfileWithMask) {
    this.rootView = rootView;
    this.layoutFullScreenProfileWithMask = layoutFullScreenProfileWithMask;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsPaginationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsPaginationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_visitors_pagination_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsPaginationLoadingBinding bind(@NonNull View rootView) {
    // Checked by hand because the @NonNull annotation does not prevent a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The public field and getRoot() refer to the same card; a root of another type throws
    // ClassCastException here.
    MaterialCardView layoutFullScreenProfileWithMask = (MaterialCardView) rootView;

    return new VhVisitorsPaginationLoadingBinding((MaterialCardView) rootView,
        layoutFullScreenProfileWithMask);
  }
}
