/*
 * Wraps the vh_manual_added_location layout, whose root is a MaterialCardView holding one required
 * MaterialTextView. inflate builds the view tree and hands it to bind, which finds that text view
 * by id or throws if it is absent.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhManualAddedLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView locationName;

  private VhManualAddedLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhManualAddedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhManualAddedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, so parent here only supplies layout params.
    View root = inflater.inflate(R.layout.vh_manual_added_location, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhManualAddedLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches beneath rootView, so the root itself cannot satisfy this id.
      id = R.id.locationName;
      MaterialTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a MaterialCardView.
      return new VhManualAddedLocationBinding((MaterialCardView) rootView, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, a failure always names locationName in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
