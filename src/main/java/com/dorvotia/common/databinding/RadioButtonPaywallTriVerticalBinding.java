/*
 * Binds the radio_button_paywall_tri_vertical layout: a ConstraintLayout root with four text views
 * and one RadioButton. inflate creates the tree and calls bind. bind looks up the children in
 * field order and builds the instance through the private constructor. The lookups are scoped to
 * the passed root, so each inflated copy binds its own children.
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

/**
 * Every public field is final and set once, so each one keeps pointing at the view found when bind
 * ran.
 */
public final class RadioButtonPaywallTriVerticalBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after all five children are found.
   */
  private RadioButtonPaywallTriVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static RadioButtonPaywallTriVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonPaywallTriVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. If attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_button_paywall_tri_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonPaywallTriVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // For example, if popularHint is absent, endText and endText2 are found and id is
    // R.id.popularHint at the break. radioButton and startText are then never searched.
    missingId: {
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

      // The search is limited to this rootView, so the button belongs to this copy of the layout
      // even when other inflated copies use the same ID.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.startText;
      MaterialTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this is reached
      // only after every lookup succeeds.
      return new RadioButtonPaywallTriVerticalBinding((ConstraintLayout) rootView, endText, endText2,
          popularHint, radioButton, startText);
    }
    // Reached only through a break, and turns the ID left in id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
