/*
 * View binding for activity_request_location: a loading view and two included sub-layouts, each
 * wrapped in its own binding. bind finds the loading view, then the rationale container and binds
 * it, then the select-city container and binds it; the first id not found is turned into a
 * NullPointerException naming its resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.LoadingView;

public final class ActivityRequestLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  /**
   * Nested binding for the included rationale layout, built by
   * SubViewLocationRationaleBinding.bind inside this class's bind.
   */
  @NonNull
  public final SubViewLocationRationaleBinding rationaleView;

  @NonNull
  public final SubViewSelectCityBinding selectCityView;

  private ActivityRequestLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loading, @NonNull SubViewLocationRationaleBinding rationaleView,
      @NonNull SubViewSelectCityBinding selectCityView) {
    this.rootView = rootView;
    this.loading = loading;
    this.rationaleView = rationaleView;
    this.selectCityView = selectCityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_request_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rationaleView;
      View rationaleView = ViewBindings.findChildViewById(rootView, id);
      if (rationaleView == null) {
        break missingId;
      }
      // The sub-view is bound immediately, before selectCityView is searched, so any exception
      // thrown by that nested bind propagates before the next id is checked and is not reported
      // through this method's id.
      SubViewLocationRationaleBinding binding_rationaleView = SubViewLocationRationaleBinding.bind(rationaleView);

      id = R.id.selectCityView;
      View selectCityView = ViewBindings.findChildViewById(rootView, id);
      if (selectCityView == null) {
        break missingId;
      }
      // Same pattern for the second include; only a missing container, not a failure inside its
      // own bind, reaches the error path below.
      SubViewSelectCityBinding binding_selectCityView = SubViewSelectCityBinding.bind(selectCityView);

      return new ActivityRequestLocationBinding((ConstraintLayout) rootView, loading,
          binding_rationaleView, binding_selectCityView);
    }
    // id still holds the last id tried, e.g. R.id.selectCityView if the loading and rationale
    // views were found but the city container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
