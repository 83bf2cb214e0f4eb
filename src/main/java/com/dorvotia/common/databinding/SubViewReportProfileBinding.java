/*
 * Inflates or wraps the report-profile sub-view and exposes a cancel button and a ViewFlipper
 * under a ConstraintLayout root. Inflate creates the tree and passes it to bind, which checks both
 * children by id in order and throws with the missing one's name, so a returned binding always
 * holds both.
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

public final class SubViewReportProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * ViewFlipper shows one of its children at a time and switches between them; the binding holds
   * only the flipper, so its pages are reached through it rather than through fields here.
   */
  @NonNull
  public final ViewFlipper reportFlipper;

  private SubViewReportProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ViewFlipper reportFlipper) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.reportFlipper = reportFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewReportProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewReportProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned and handed to bind; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.sub_view_report_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewReportProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reportFlipper;
      ViewFlipper reportFlipper = ViewBindings.findChildViewById(rootView, id);
      if (reportFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new SubViewReportProfileBinding((ConstraintLayout) rootView, cancelButton,
          reportFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
