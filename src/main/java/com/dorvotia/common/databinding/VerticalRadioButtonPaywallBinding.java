/*
 * Binds the vertical_radio_button_paywall layout: a ConstraintLayout root with four
 * MaterialTextView children and a RadioButton. bind checks all five IDs in declaration order and
 * builds the binding only when each one is found, so callers can use the fields without null
 * checks.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VerticalRadioButtonPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView endText;

  @NonNull
  public final MaterialTextView endText2;

  @NonNull
  public final MaterialTextView popularHint;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final MaterialTextView startText;

  private VerticalRadioButtonPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView endText, @NonNull MaterialTextView endText2,
      @NonNull MaterialTextView popularHint, @NonNull RadioButton radioButton,
      @NonNull MaterialTextView startText) {
    this.rootView = rootView;
    this.endText = endText;
    this.endText2 = endText2;
    this.popularHint = popularHint;
    this.radioButton = radioButton;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalRadioButtonPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalRadioButtonPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; addView attaches it afterwards and fails
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.vertical_radio_button_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalRadioButtonPaywallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup and keeps the failing one. Example: with endText
      // found but endText2 missing, id stays R.id.endText2 and the later lookups never run.
      id = R.id.endText;
      MaterialTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.endText2;
      MaterialTextView endText2 = ViewBindings.findChildViewById(rootView, id);
      if (endText2 == null) {
        break missingId;
      }

      id = R.id.popularHint;
      MaterialTextView popularHint = ViewBindings.findChildViewById(rootView, id);
      if (popularHint == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // A view with this ID that is not a RadioButton makes the assignment throw
      // ClassCastException rather than reach the missing-ID path.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.startText;
      MaterialTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The root cast comes after all five lookups and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new VerticalRadioButtonPaywallBinding((ConstraintLayout) rootView, endText, endText2,
          popularHint, radioButton, startText);
    }
    // The resource name of the failing ID makes the message readable, ending for instance in
    // id/popularHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
