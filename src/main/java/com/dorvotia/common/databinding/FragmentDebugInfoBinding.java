/*
 * Binds the fragment_debug_info layout, whose FrameLayout root must contain a
 * FadingEdgeWithPaddingRecyclerView with id infoList. Both inflate overloads inflate the layout
 * and pass its root to bind. bind finds that single child and builds the holder, or throws with
 * the missing id's resource name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_fading_edge_with_padding.FadingEdgeWithPaddingRecyclerView;

public final class FragmentDebugInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FadingEdgeWithPaddingRecyclerView infoList;

  private FragmentDebugInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FadingEdgeWithPaddingRecyclerView infoList) {
    this.rootView = rootView;
    this.infoList = infoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens by addView below, so bind
    // receives the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoList;
      FadingEdgeWithPaddingRecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type fails with
      // ClassCastException.
      return new FragmentDebugInfoBinding((FrameLayout) rootView, infoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
