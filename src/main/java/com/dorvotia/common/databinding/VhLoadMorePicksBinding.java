/*
 * Binds the vh_load_more_picks layout, whose root is a MaterialCardView. Both inflate overloads
 * end in bind, which casts that root and passes it to the private constructor.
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

public final class VhLoadMorePicksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView layoutFullScreenProfileWithMask;

  private VhLoadMorePicksBinding(@NonNull MaterialCardView rootView,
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
  public static VhLoadMorePicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLoadMorePicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vh_load_more_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLoadMorePicksBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless rootView is a MaterialCardView.
    MaterialCardView layoutFullScreenProfileWithMask = (MaterialCardView) rootView;

    return new VhLoadMorePicksBinding((MaterialCardView) rootView,
        layoutFullScreenProfileWithMask);
  }
}
