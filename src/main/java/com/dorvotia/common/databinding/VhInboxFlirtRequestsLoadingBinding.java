/*
 * Wraps the vh_inbox_flirt_requests_loading layout, whose root must be a ShimmerFrameLayout, and
 * exposes only that root through getRoot. There are no child views to look up, so bind does no
 * more than reject null and cast. Both inflate overloads end in bind.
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

public final class VhInboxFlirtRequestsLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private VhInboxFlirtRequestsLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxFlirtRequestsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxFlirtRequestsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; parent only lends layout
    // parameters, and addView below throws if parent is null while attaching is requested.
    View root = inflater.inflate(R.layout.vh_inbox_flirt_requests_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInboxFlirtRequestsLoadingBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView; a root of another class then fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhInboxFlirtRequestsLoadingBinding((ShimmerFrameLayout) rootView);
  }
}
