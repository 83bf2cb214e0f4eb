/*
 * Binds the vh_distance_miles_spinner layout, a LinearLayoutCompat root with a check icon and a
 * distance label. The inflate overloads create the tree and always delegate to bind. bind looks up
 * checkIcon and then distanceLabel. If either is absent, bind throws a NullPointerException naming
 * the first missing id; otherwise it returns a binding that holds both views and the root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VhDistanceMilesSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final MaterialTextView distanceLabel;

  private VhDistanceMilesSpinnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView checkIcon, @NonNull MaterialTextView distanceLabel) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.distanceLabel = distanceLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDistanceMilesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDistanceMilesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The root is
    // added to the parent separately, and only when attachToParent is true, in which case the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vh_distance_miles_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDistanceMilesSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both children missing, the message
      // names checkIcon.
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      MaterialTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; a different root type throws a
      // ClassCastException.
      return new VhDistanceMilesSpinnerBinding((LinearLayoutCompat) rootView, checkIcon,
          distanceLabel);
    }
    // Only reachable through a break; getResourceName converts the failing id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
