/*
 * Binds the selection_sheet_visitors_partner layout, a call-to-action button and a RadioGroup
 * named partnerGroup under a ConstraintLayout root. Both inflate paths end in bind. bind checks
 * for both children in order and builds the holder only if both are present, so a layout missing
 * either one fails at bind time rather than at first use.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class SelectionSheetVisitorsPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Only the group is bound, so the partner choice has to be read from its checked state; the
   * radio buttons inside are reached through the group.
   */
  @NonNull
  public final RadioGroup partnerGroup;

  private SelectionSheetVisitorsPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull RadioGroup partnerGroup) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.partnerGroup = partnerGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetVisitorsPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetVisitorsPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout params; when attaching is requested, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.selection_sheet_visitors_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetVisitorsPartnerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, and id keeps the value of the lookup that
    // returned null.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.partnerGroup;
      RadioGroup partnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (partnerGroup == null) {
        break missingId;
      }

      // Both children exist here, and the root is cast to match getRoot's declared type.
      return new SelectionSheetVisitorsPartnerBinding((ConstraintLayout) rootView, ctaButton, partnerGroup);
    }
    // For example, if only partnerGroup is missing, this resolves R.id.partnerGroup to its
    // resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
