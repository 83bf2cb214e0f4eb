/*
 * Wraps a layout whose root is a card holding an arrow icon, a content container and a distance
 * label, and exposes each as a typed field. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves every child by ID and calls the private constructor only when all three
 * are present, so a built instance never holds a null field. Code that already holds the inflated
 * view can call bind directly, and getRoot returns the card for placing in a hierarchy.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVisitorsDistanceFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialTextView distanceLabel;

  private VhVisitorsDistanceFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayoutCompat content,
      @NonNull MaterialTextView distanceLabel) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.content = content;
    this.distanceLabel = distanceLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsDistanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsDistanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With true it would return the parent
    // instead of the new root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.vh_visitors_distance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsDistanceFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      MaterialTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here even after every child was found.
      return new VhVisitorsDistanceFilterBinding((MaterialCardView) rootView, arrowIcon, content,
          distanceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
