/*
 * Wraps a ConstraintLayout-rooted layout with two parallel sections, downToMeetV2 and downToTryV2.
 * Each section has a Flow, a Group and a label, and all are exposed as typed fields. The inflate
 * overloads create the tree and hand its root to bind. bind resolves the six children in field
 * order and builds the binding only when all exist. Group and Flow here are ConstraintLayout
 * helpers bound as ordinary views, so they are required just like the labels.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VwProfileDtxV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references as a chain that can
   * wrap. It is itself a view, so it is found by ID like any child.
   */
  @NonNull
  public final Flow downToMeetV2Flow;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to every view it
   * references. That lets the whole section be shown or hidden through this one field.
   */
  @NonNull
  public final Group downToMeetV2Group;

  @NonNull
  public final MaterialTextView downToMeetV2Label;

  @NonNull
  public final Flow downToTryV2Flow;

  @NonNull
  public final Group downToTryV2Group;

  @NonNull
  public final MaterialTextView downToTryV2Label;

  private VwProfileDtxV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Flow downToMeetV2Flow, @NonNull Group downToMeetV2Group,
      @NonNull MaterialTextView downToMeetV2Label, @NonNull Flow downToTryV2Flow,
      @NonNull Group downToTryV2Group, @NonNull MaterialTextView downToTryV2Label) {
    this.rootView = rootView;
    this.downToMeetV2Flow = downToMeetV2Flow;
    this.downToMeetV2Group = downToMeetV2Group;
    this.downToMeetV2Label = downToMeetV2Label;
    this.downToTryV2Flow = downToTryV2Flow;
    this.downToTryV2Group = downToTryV2Group;
    this.downToTryV2Label = downToTryV2Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwProfileDtxV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwProfileDtxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vw_profile_dtx_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwProfileDtxV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A null at any of the six lookups breaks out with id still set to that lookup's ID. For
      // example, if the meet-section views resolve but downToTryV2Flow is missing, the exception
      // names R.id.downToTryV2Flow.
      id = R.id.downToMeetV2Flow;
      Flow downToMeetV2Flow = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetV2Flow == null) {
        break missingId;
      }

      id = R.id.downToMeetV2Group;
      Group downToMeetV2Group = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetV2Group == null) {
        break missingId;
      }

      id = R.id.downToMeetV2Label;
      MaterialTextView downToMeetV2Label = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetV2Label == null) {
        break missingId;
      }

      id = R.id.downToTryV2Flow;
      Flow downToTryV2Flow = ViewBindings.findChildViewById(rootView, id);
      if (downToTryV2Flow == null) {
        break missingId;
      }

      id = R.id.downToTryV2Group;
      Group downToTryV2Group = ViewBindings.findChildViewById(rootView, id);
      if (downToTryV2Group == null) {
        break missingId;
      }

      id = R.id.downToTryV2Label;
      MaterialTextView downToTryV2Label = ViewBindings.findChildViewById(rootView, id);
      if (downToTryV2Label == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new VwProfileDtxV2Binding((ConstraintLayout) rootView, downToMeetV2Flow,
          downToMeetV2Group, downToMeetV2Label, downToTryV2Flow, downToTryV2Group,
          downToTryV2Label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break. The message carries the full resource name of the first missing
    // view, and the exception type is NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
