/*
 * Binds the sub_view_search_location_map layout: a ConstraintLayout root holding a MaterialButton,
 * a TouchInterceptorView, an ImageView, a MapView and an included sub-layout. bind does not store
 * that included view as is; it wraps it in a ViewLocationWindowBinding, so its children are
 * reached through searchResultWindow. Lookups run in field order and stop at the first miss.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.TouchInterceptorView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

public final class SubViewSearchLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToDeviceLocationButton;

  @NonNull
  public final TouchInterceptorView mapFrame;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final MapView mapView;

  /**
   * A nested binding rather than a View, built in bind from the view found under the
   * searchResultWindow ID.
   */
  @NonNull
  public final ViewLocationWindowBinding searchResultWindow;

  private SubViewSearchLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToDeviceLocationButton, @NonNull TouchInterceptorView mapFrame,
      @NonNull ImageView mapMarker, @NonNull MapView mapView,
      @NonNull ViewLocationWindowBinding searchResultWindow) {
    this.rootView = rootView;
    this.backToDeviceLocationButton = backToDeviceLocationButton;
    this.mapFrame = mapFrame;
    this.mapMarker = mapMarker;
    this.mapView = mapView;
    this.searchResultWindow = searchResultWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewSearchLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewSearchLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent; addView attaches
    // it afterwards and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.sub_view_search_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewSearchLocationMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backToDeviceLocationButton;
      MaterialButton backToDeviceLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (backToDeviceLocationButton == null) {
        break missingId;
      }

      id = R.id.mapFrame;
      TouchInterceptorView mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.mapMarker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchResultWindow;
      // Read as a plain View because only the nested binding needs its concrete type.
      View searchResultWindow = ViewBindings.findChildViewById(rootView, id);
      if (searchResultWindow == null) {
        break missingId;
      }
      // The null check above covers only the included root. ViewLocationWindowBinding.bind makes
      // its own checks, and any exception it throws leaves this method directly without passing
      // through the missingId message below.
      ViewLocationWindowBinding binding_searchResultWindow = ViewLocationWindowBinding.bind(searchResultWindow);

      // This cast is the last check: a root of another type fails with ClassCastException even
      // though every child was found.
      return new SubViewSearchLocationMapBinding((ConstraintLayout) rootView,
          backToDeviceLocationButton, mapFrame, mapMarker, mapView, binding_searchResultWindow);
    }
    // id holds the first ID that was not found, e.g. R.id.mapMarker when the button and mapFrame
    // exist but the marker does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
