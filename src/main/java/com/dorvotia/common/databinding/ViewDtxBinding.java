/*
 * Binds the view_dtx layout, a ScrollView root whose tree contains a ConstraintLayout frame, three
 * Flow helpers and five AppTextView text items, to typed fields. Both inflate overloads finish in
 * bind. bind fetches the nine children in declaration order and stops at the first absent one,
 * throwing with its resource name. Otherwise it hands them all to the private constructor. The
 * fields are final, so one binding keeps referring to the same views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;

public final class ViewDtxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppTextView currentSelectDownToTryCounterLabel;

  /**
   * A Flow is a ConstraintLayout helper but still a View, so findChildViewById can return it, and
   * bind requires it like any other child.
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
  public final Flow dtmTitleFlow;

  /**
   * The root is the ScrollView, so this ConstraintLayout is a descendant that bind must find by
   * id, like the other children.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final AppTextView maxDownToTryCounterLabel;

  /**
   * Typed as AppTextView, so the lookup succeeds only if the view under this id in the layout is
   * an AppTextView.
   */
  @NonNull
  public final AppTextView selectAllDownToMeetButton;

  /**
   * Stores the nine views bind has already checked and performs no lookups itself.
   */
  private ViewDtxBinding(@NonNull ScrollView rootView,
      @NonNull AppTextView currentSelectDownToTryCounterLabel, @NonNull Flow downToMeetFlow,
      @NonNull AppTextView downToMeetLabel, @NonNull Flow downToTryFlow,
      @NonNull AppTextView downToTryLabel, @NonNull Flow dtmTitleFlow,
      @NonNull ConstraintLayout frame, @NonNull AppTextView maxDownToTryCounterLabel,
      @NonNull AppTextView selectAllDownToMeetButton) {
    this.rootView = rootView;
    this.currentSelectDownToTryCounterLabel = currentSelectDownToTryCounterLabel;
    this.downToMeetFlow = downToMeetFlow;
    this.downToMeetLabel = downToMeetLabel;
    this.downToTryFlow = downToTryFlow;
    this.downToTryLabel = downToTryLabel;
    this.dtmTitleFlow = dtmTitleFlow;
    this.frame = frame;
    this.maxDownToTryCounterLabel = maxDownToTryCounterLabel;
    this.selectAllDownToMeetButton = selectAllDownToMeetButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDtxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDtxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so bind gets the
    // ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.view_dtx, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDtxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup runs only if the previous one succeeded. For example, if downToTryFlow were
    // missing, the first three children are found, id is left at R.id.downToTryFlow, and the last
    // five are never looked up.
    missingId: {
      id = R.id.currentSelectDownToTryCounterLabel;
      AppTextView currentSelectDownToTryCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectDownToTryCounterLabel == null) {
        break missingId;
      }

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

      id = R.id.dtmTitleFlow;
      Flow dtmTitleFlow = ViewBindings.findChildViewById(rootView, id);
      if (dtmTitleFlow == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.maxDownToTryCounterLabel;
      AppTextView maxDownToTryCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxDownToTryCounterLabel == null) {
        break missingId;
      }

      id = R.id.selectAllDownToMeetButton;
      AppTextView selectAllDownToMeetButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllDownToMeetButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout root to be a
      // ScrollView.
      return new ViewDtxBinding((ScrollView) rootView, currentSelectDownToTryCounterLabel,
          downToMeetFlow, downToMeetLabel, downToTryFlow, downToTryLabel, dtmTitleFlow, frame,
          maxDownToTryCounterLabel, selectAllDownToMeetButton);
    }
    // Runs only after a break and converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
