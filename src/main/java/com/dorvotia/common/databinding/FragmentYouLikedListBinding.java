/*
 * Binds the fragment_you_liked_list layout, exposing a RecyclerView, a SwipeRefreshLayout, the
 * root ConstraintLayout and a nested binding for an included empty-state view. bind finds the
 * child views by id in a fixed order and throws, naming the first missing one. The root appears
 * twice, as rootView and as layoutFrame, and getRoot returns it.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class FragmentYouLikedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the included view rather than the raw view.
   */
  @NonNull
  public final SubViewEmptyActionBinding emptyLikeListView;

  @NonNull
  public final ConstraintLayout layoutFrame;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentYouLikedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubViewEmptyActionBinding emptyLikeListView,
      @NonNull ConstraintLayout layoutFrame, @NonNull RecyclerView recyclerViewList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLikeListView = emptyLikeListView;
    this.layoutFrame = layoutFrame;
    this.recyclerViewList = recyclerViewList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouLikedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouLikedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is always this layout's root, even when
    // a parent is given.
    View root = inflater.inflate(R.layout.fragment_you_liked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouLikedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyLikeListView;
      View emptyLikeListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikeListView == null) {
        break missingId;
      }
      // The view that was found is handed to the nested binding's bind, so the included layout's
      // own children are resolved by that binding.
      SubViewEmptyActionBinding binding_emptyLikeListView = SubViewEmptyActionBinding.bind(emptyLikeListView);

      // layoutFrame is the root itself, so it needs no lookup or missing check and cannot cause
      // the exception below.
      ConstraintLayout layoutFrame = (ConstraintLayout) rootView;

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and layoutFrame refer to the same object here.
      return new FragmentYouLikedListBinding((ConstraintLayout) rootView,
          binding_emptyLikeListView, layoutFrame, recyclerViewList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
