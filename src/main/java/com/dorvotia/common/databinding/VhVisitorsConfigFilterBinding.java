/*
 * Wraps the vh_visitors_config_filter layout: a MaterialCardView root with a ConstraintLayout
 * frame and a label. The inflate overloads inflate the layout and pass the root to bind, which
 * finds both children by id or throws naming the first missing one.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVisitorsConfigFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * filterFrame is a child ConstraintLayout, separate from the card returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout filterFrame;

  @NonNull
  public final MaterialTextView filterLabel;

  private VhVisitorsConfigFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout filterFrame, @NonNull MaterialTextView filterLabel) {
    this.rootView = rootView;
    this.filterFrame = filterFrame;
    this.filterLabel = filterLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsConfigFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsConfigFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only sets layout params here.
    View root = inflater.inflate(R.layout.vh_visitors_config_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsConfigFilterBinding bind(@NonNull View rootView) {
    int id;
    // filterFrame is checked before filterLabel, so if both are absent only filterFrame is
    // reported.
    missingId: {
      id = R.id.filterFrame;
      ConstraintLayout filterFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      MaterialTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a MaterialCardView.
      return new VhVisitorsConfigFilterBinding((MaterialCardView) rootView, filterFrame,
          filterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failed id is appended to the message, giving a readable id instead
    // of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
