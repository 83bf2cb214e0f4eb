/*
 * Gives typed access to the vh_inbox_matches_without_message_loading layout, whose root is a
 * ShimmerFrameLayout. The one required child is avatar; bind throws a NullPointerException naming
 * it when it cannot be found. Both inflate overloads route through bind.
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

public final class VhInboxMatchesWithoutMessageLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  private VhInboxMatchesWithoutMessageLoadingBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static VhInboxMatchesWithoutMessageLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxMatchesWithoutMessageLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the layout root is returned. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.vh_inbox_matches_without_message_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInboxMatchesWithoutMessageLoadingBinding bind(@NonNull View rootView) {
    // Only avatar can end up here, because it is the single view looked up.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The ShimmerFrameLayout cast comes after the avatar check, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new VhInboxMatchesWithoutMessageLoadingBinding((ShimmerFrameLayout) rootView, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
