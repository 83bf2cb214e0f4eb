/*
 * Binds the vh_location_search_result layout. A freshly inflated root or an existing one goes into
 * bind, which finds the locationNameLabel text view under the root and casts the root to
 * MaterialCardView before building the binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhLocationSearchResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppTextView locationNameLabel;

  private VhLocationSearchResultBinding(@NonNull MaterialCardView rootView,
      @NonNull AppTextView locationNameLabel) {
    this.rootView = rootView;
    this.locationNameLabel = locationNameLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLocationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Attaching is done below so that
    // bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.vh_location_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLocationSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.locationNameLabel;
      AppTextView locationNameLabel = ViewBindings.findChildViewById(rootView, id);
      // A missing label skips to the throw with id still equal to R.id.locationNameLabel, so the
      // message ends in its resource name, for example <package>:id/locationNameLabel.
      if (locationNameLabel == null) {
        break missingId;
      }

      return new VhLocationSearchResultBinding((MaterialCardView) rootView, locationNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
