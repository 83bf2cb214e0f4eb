/*
 * Wraps the view_down_to_meet_selection layout, whose root is itself a RecyclerView and which has
 * no bound children. The binding therefore holds only that root, and inflate passes it straight to
 * bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class ViewDownToMeetSelectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewDownToMeetSelectionBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownToMeetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownToMeetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the RecyclerView layout params while still
    // returning it as the root.
    View root = inflater.inflate(R.layout.view_down_to_meet_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownToMeetSelectionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit test is the only null check. The cast below
    // throws ClassCastException if rootView is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDownToMeetSelectionBinding((RecyclerView) rootView);
  }
}
