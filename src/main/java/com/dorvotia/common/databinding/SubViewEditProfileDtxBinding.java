/*
 * Provides typed references to a layout with a MaterialCardView root and eleven descendants, among
 * them two Flow helpers, a ViewFlipper, nested layouts and several text views. Each inflate
 * overload builds the tree and passes its root to bind. bind finds the descendants one by one in a
 * fixed order and constructs the instance only if none is missing. Otherwise it throws, naming the
 * first id that was not found. The references are final and set once.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEditProfileDtxBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, unlike sibling bindings with a ConstraintLayout
   * root.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so bind finds it by id like any other
   * child.
   */
  @NonNull
  public final Flow downToMeetFlow;

  @NonNull
  public final AppTextView downToMeetLabel;

  @NonNull
  public final Flow downToTryFlow;

  @NonNull
  public final AppTextView downToTryLabel;

  @NonNull
  public final ConstraintLayout dtxContentLayout;

  /**
   * A ViewFlipper child; this class only holds the reference and never changes which child is
   * shown.
   */
  @NonNull
  public final ViewFlipper dtxStatusFlipper;

  @NonNull
  public final AppTextView dtxTitleLabel;

  @NonNull
  public final MaterialTextView dtx;

  @NonNull
  public final MaterialTextView emptyDtxLabel;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final LinearLayoutCompat frame2;

  /**
   * Private; bind supplies all twelve references after checking each for null.
   */
  private SubViewEditProfileDtxBinding(@NonNull MaterialCardView rootView,
      @NonNull Flow downToMeetFlow, @NonNull AppTextView downToMeetLabel,
      @NonNull Flow downToTryFlow, @NonNull AppTextView downToTryLabel,
      @NonNull ConstraintLayout dtxContentLayout, @NonNull ViewFlipper dtxStatusFlipper,
      @NonNull AppTextView dtxTitleLabel, @NonNull MaterialTextView dtx, @NonNull MaterialTextView emptyDtxLabel, @NonNull ConstraintLayout frame, @NonNull LinearLayoutCompat frame2) {
    this.rootView = rootView;
    this.downToMeetFlow = downToMeetFlow;
    this.downToMeetLabel = downToMeetLabel;
    this.downToTryFlow = downToTryFlow;
    this.downToTryLabel = downToTryLabel;
    this.dtxContentLayout = dtxContentLayout;
    this.dtxStatusFlipper = dtxStatusFlipper;
    this.dtxTitleLabel = dtxTitleLabel;
    this.dtx = dtx;
    this.emptyDtxLabel = emptyDtxLabel;
    this.frame = frame;
    this.frame2 = frame2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEditProfileDtxBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEditProfileDtxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to generate layout params; attaching is a separate addView
    // call made just when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_edit_profile_dtx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups cover every listed id, whether the view is a widget, a nested layout or a Flow
   * helper. A view found under an id but of a different type fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static SubViewEditProfileDtxBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    // Leaving this block early always means the last assignment to id is the one whose lookup
    // returned null.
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

      id = R.id.dtx;
      MaterialTextView dtx = ViewBindings.findChildViewById(rootView, id);
      if (dtx == null) {
        break missingId;
      }

      id = R.id.emptyDtxLabel;
      MaterialTextView emptyDtxLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyDtxLabel == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // frame2 is checked last. If everything else is present and it alone is missing, id is
      // R.id.frame2 on exit, and the message names that resource.
      id = R.id.frame2;
      LinearLayoutCompat frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast; any other root type throws
      // ClassCastException after all lookups succeed.
      return new SubViewEditProfileDtxBinding((MaterialCardView) rootView, downToMeetFlow,
          downToMeetLabel, downToTryFlow, downToTryLabel, dtxContentLayout, dtxStatusFlipper,
          dtxTitleLabel, dtx, emptyDtxLabel, frame, frame2);
    }
    // Reached only through a break. The id is turned into its resource name for the
    // NullPointerException text, and an id unknown to the resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
