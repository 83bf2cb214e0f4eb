/*
 * Gives typed access to the vh_inbox_matches_with_messages_loading layout, whose root is a
 * ShimmerFrameLayout. avatar is the single child it requires, so binding fails only when that id
 * is absent. Any other content of the layout is reachable only through getRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class VhInboxMatchesWithMessagesLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  private VhInboxMatchesWithMessagesLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageFilterView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxMatchesWithMessagesLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxMatchesWithMessagesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so root is the layout root. Adding it to parent by hand
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_inbox_matches_with_messages_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInboxMatchesWithMessagesLoadingBinding bind(@NonNull View rootView) {
    // With one required view, the failure path can only ever report avatar.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The ShimmerFrameLayout cast runs only after avatar is found, so a root of another type
      // throws ClassCastException.
      return new VhInboxMatchesWithMessagesLoadingBinding((ShimmerFrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
