/*
 * Binds the vh_city_name layout, a LinearLayoutCompat root with a single MaterialTextView for the
 * city name. The inflate overloads both funnel into bind. bind requires cityNameText to be present
 * and otherwise throws a NullPointerException that names the missing id. The finished binding
 * gives typed access to the root and the text view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VhCityNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView cityNameText;

  private VhCityNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView cityNameText) {
    this.rootView = rootView;
    this.cityNameText = cityNameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added by hand, and only when attachToParent is true, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCityNameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cityNameText;
      MaterialTextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat; a different root fails with
      // a ClassCastException.
      return new VhCityNameBinding((LinearLayoutCompat) rootView, cityNameText);
    }
    // Only reached when cityNameText was not found; getResourceName turns the numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
