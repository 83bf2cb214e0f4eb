/*
 * Binds the radio_button_paywall_tri_horizontal layout: a ConstraintLayout root holding four text
 * views and one RadioButton. inflate builds the tree and calls bind. bind looks up the five
 * children in field order and passes them to the private constructor. The lookups search only
 * under the given root, so several inflated copies each get their own set of views.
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
 * Each public field is final and assigned once in the constructor, so it always refers to the view
 * found at bind time.
 */
public final class RadioButtonPaywallTriHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView monthLabel;

  @NonNull
  public final MaterialTextView monthNumberText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView priceText2;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private, so instances come only from bind, after all five children are found.
   */
  private RadioButtonPaywallTriHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView monthLabel, @NonNull MaterialTextView monthNumberText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView priceText2,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.monthLabel = monthLabel;
    this.monthNumberText = monthNumberText;
    this.priceText = priceText;
    this.priceText2 = priceText2;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonPaywallTriHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonPaywallTriHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. If attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_button_paywall_tri_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonPaywallTriHorizontalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // For example, if priceText2 is absent, the three earlier lookups succeed and id is
    // R.id.priceText2 at the break. radioButton is never searched.
    missingId: {
      id = R.id.monthLabel;
      MaterialTextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.monthNumberText;
      MaterialTextView monthNumberText = ViewBindings.findChildViewById(rootView, id);
      if (monthNumberText == null) {
        break missingId;
      }

      id = R.id.priceText;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceText2;
      MaterialTextView priceText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceText2 == null) {
        break missingId;
      }

      // R.id.radioButton is searched only under this rootView, so the button found belongs to this
      // copy of the layout and not to another inflated one.
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this is checked
      // only after all five lookups.
      return new RadioButtonPaywallTriHorizontalBinding((ConstraintLayout) rootView, monthLabel,
          monthNumberText, priceText, priceText2, radioButton);
    }
    // Reached only through a break, and turns the ID left in id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
