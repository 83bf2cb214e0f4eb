/*
 * Inflates or wraps the legacy report-profile layout: a cancel button, a MaterialCardView and a
 * ViewFlipper under a ConstraintLayout root. Inflate builds the tree and delegates to bind. Bind
 * resolves the three children in field order and throws at the first one that is absent, so a
 * returned binding has all three.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SubViewReportProfileLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Required like the others, so a layout without cardView makes bind throw even after
   * cancelButton has been found.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ViewFlipper reportFlipper;

  private SubViewReportProfileLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialCardView cardView,
      @NonNull ViewFlipper reportFlipper) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.reportFlipper = reportFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewReportProfileLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewReportProfileLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back to be bound; parent only supplies layout
    // params, and addView does the attaching.
    View root = inflater.inflate(R.layout.sub_view_report_profile_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewReportProfileLegacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Id tracks the view being looked up, so after a break it names the failed one; with cardView
    // and reportFlipper both absent, the message names cardView, which is checked first.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.reportFlipper;
      ViewFlipper reportFlipper = ViewBindings.findChildViewById(rootView, id);
      if (reportFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new SubViewReportProfileLegacyBinding((ConstraintLayout) rootView, cancelButton,
          cardView, reportFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
