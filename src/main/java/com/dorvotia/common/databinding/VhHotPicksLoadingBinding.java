/*
 * Wraps the inflated vh_hot_picks_loading layout, whose root must be a ShimmerFrameLayout, and
 * exposes only that root. There are no child fields, so bind checks nothing beyond null and the
 * cast. Both inflate overloads end in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class VhHotPicksLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private VhHotPicksLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHotPicksLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHotPicksLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view. Parent only lends layout
    // parameters, and addView below does any attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.vh_hot_picks_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHotPicksLoadingBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhHotPicksLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
