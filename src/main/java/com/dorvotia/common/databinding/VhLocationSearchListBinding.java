/*
 * Wraps the vh_location_search_list layout: a ConstraintLayout root with one required
 * MaterialTextView. inflate creates the view tree and bind finds that text view by id, returning
 * the binding or throwing when it is missing.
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
import com.google.android.material.textview.MaterialTextView;

public final class VhLocationSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvItemLocationSearchCity;

  private VhLocationSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvItemLocationSearchCity) {
    this.rootView = rootView;
    this.tvItemLocationSearchCity = tvItemLocationSearchCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLocationSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLocationSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.vh_location_search_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLocationSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the resource id tv_itemLocationSearch_City, not the field name
      // tvItemLocationSearchCity, so renaming the id in the layout means updating this line.
      id = R.id.tv_itemLocationSearch_City;
      MaterialTextView tvItemLocationSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLocationSearchCity == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new VhLocationSearchListBinding((ConstraintLayout) rootView, tvItemLocationSearchCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id can fail, so the message always names tv_itemLocationSearch_City.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
