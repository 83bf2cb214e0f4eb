/*
 * Maps the section_edit_profile_dtx layout onto seven typed children under a MaterialCardView
 * root: two Flow helpers with their labels, a content ConstraintLayout, a ViewFlipper and a title
 * label. inflate builds the tree and hands its root to bind. bind resolves every child, casts the
 * root to MaterialCardView and calls the private constructor. The flipper is only referenced;
 * which child it shows is left to whoever holds the binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SectionEditProfileDtxBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final Flow downToMeetFlow;

  public final AppTextView downToMeetLabel;

  public final Flow downToTryFlow;

  public final AppTextView downToTryLabel;

  /**
   * An inner ConstraintLayout, distinct from the card root returned by getRoot.
   */
  public final ConstraintLayout dtxContentLayout;

  /**
   * Stored as is; bind neither checks nor changes which of its children is displayed.
   */
  public final ViewFlipper dtxStatusFlipper;

  public final AppTextView dtxTitleLabel;

  private SectionEditProfileDtxBinding(MaterialCardView rootView, Flow downToMeetFlow,
      AppTextView downToMeetLabel, Flow downToTryFlow, AppTextView downToTryLabel,
      ConstraintLayout dtxContentLayout, ViewFlipper dtxStatusFlipper, AppTextView dtxTitleLabel) {
    this.rootView = rootView;
    this.downToMeetFlow = downToMeetFlow;
    this.downToMeetLabel = downToMeetLabel;
    this.downToTryFlow = downToTryFlow;
    this.downToTryLabel = downToTryLabel;
    this.dtxContentLayout = dtxContentLayout;
    this.dtxStatusFlipper = dtxStatusFlipper;
    this.dtxTitleLabel = dtxTitleLabel;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SectionEditProfileDtxBinding inflate(LayoutInflater inflater) {
    // Detached inflate with no container for layout params.
    return inflate(inflater, null, false);
  }

  public static SectionEditProfileDtxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, which bind can cast. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.section_edit_profile_dtx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so with downToTryLabel and dtxTitleLabel both absent the message
   * names downToTryLabel. The call yields a complete holder or throws.
   */
  public static SectionEditProfileDtxBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.downToMeetFlow;
      Flow downToMeetFlow = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetFlow == null) {
        break missingId;
      }

      id = R.id.downToMeetLabel;
      AppTextView downToMeetLabel = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetLabel == null) {
        break missingId;
      }

      id = R.id.downToTryFlow;
      Flow downToTryFlow = ViewBindings.findChildViewById(rootView, id);
      if (downToTryFlow == null) {
        break missingId;
      }

      id = R.id.downToTryLabel;
      AppTextView downToTryLabel = ViewBindings.findChildViewById(rootView, id);
      if (downToTryLabel == null) {
        break missingId;
      }

      id = R.id.dtxContentLayout;
      ConstraintLayout dtxContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtxContentLayout == null) {
        break missingId;
      }

      id = R.id.dtxStatusFlipper;
      ViewFlipper dtxStatusFlipper = ViewBindings.findChildViewById(rootView, id);
      if (dtxStatusFlipper == null) {
        break missingId;
      }

      id = R.id.dtxTitleLabel;
      AppTextView dtxTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dtxTitleLabel == null) {
        break missingId;
      }

      // Reached only when all seven children exist; a root of another type throws
      // ClassCastException.
      return new SectionEditProfileDtxBinding((MaterialCardView) rootView, downToMeetFlow,
          downToMeetLabel, downToTryFlow, downToTryLabel, dtxContentLayout, dtxStatusFlipper,
          dtxTitleLabel);
    }
    // Converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
