package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that provides direct access to the XML views in {@code R.layout.radio_indicator_paywall_tri_horizontal}.
 */
public final class RadioIndicatorPaywallTriHorizontalBinding implements ViewBinding {

  /**
   * The root view of the layout. For this layout, it is a {@link MaterialCardView}.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The view with the ID {@code highlightTextLabel}.
   */
  @NonNull
  public final MaterialTextView highlightTextLabel;

  /**
   * The view with the ID {@code monthLabel}.
   */
  @NonNull
  public final MaterialTextView monthLabel;

  /**
   * The view with the ID {@code monthNumberText}.
   */
  @NonNull
  public final MaterialTextView monthNumberText;

  /**
   * The view with the ID {@code priceText}.
   */
  @NonNull
  public final MaterialTextView priceText;

  /**
   * The view with the ID {@code priceText2}.
   */
  @NonNull
  public final MaterialTextView priceText2;

  /**
   * Private constructor to be used by the static factory methods.
   *
   * @param rootView The root view of the layout.
   * @param highlightTextLabel The view for the highlight label.
   * @param monthLabel The view for the month label.
   * @param monthNumberText The view for the month number.
   * @param priceText The view for the price text.
   * @param priceText2 The view for the second price text.
   */
  private RadioIndicatorPaywallTriHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView highlightTextLabel, @NonNull MaterialTextView monthLabel,
      @NonNull MaterialTextView monthNumberText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView priceText2) {
    // Only bind calls this, and only after every lookup has returned a view, so none of these
    // fields is ever null.
    this.rootView = rootView;
    this.highlightTextLabel = highlightTextLabel;
    this.monthLabel = monthLabel;
    this.monthNumberText = monthNumberText;
    this.priceText = priceText;
    this.priceText2 = priceText2;
  }

  /**
   * Narrows the ViewBinding return type to the card, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout XML file into a new {@link RadioIndicatorPaywallTriHorizontalBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @return An inflated {@link RadioIndicatorPaywallTriHorizontalBinding} instance.
   */
  @NonNull
  public static RadioIndicatorPaywallTriHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to some parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout XML file into a new {@link RadioIndicatorPaywallTriHorizontalBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @param parent The optional parent view used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether to attach the inflated layout as a child of the parent.
   * @return An inflated {@link RadioIndicatorPaywallTriHorizontalBinding} instance.
   */
  @NonNull
  public static RadioIndicatorPaywallTriHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's LayoutParams. Attachment stays false so
    // that inflate returns the inflated card itself rather than the parent, and bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.radio_indicator_paywall_tri_horizontal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root {@link View} to this binding class.
   *
   * @param rootView The root {@link View} that has already been inflated.
   * @return A new instance of {@link RadioIndicatorPaywallTriHorizontalBinding} bound to the view.
   *
   * @throws NullPointerException if a required view ID is not found in the layout.
   */
  @NonNull
  public static RadioIndicatorPaywallTriHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null leaves id holding that view's ID and jumps past
    // the return to the throw, so later views are never checked.
    missingId: {
      id = R.id.highlightTextLabel;
      MaterialTextView highlightTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (highlightTextLabel == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a MaterialCardView. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new RadioIndicatorPaywallTriHorizontalBinding((MaterialCardView) rootView,
          highlightTextLabel, monthLabel, monthNumberText, priceText, priceText2);
    }
    // Turns the numeric ID into its resource name in package:id/name form, so the message names
    // the view, e.g. ending in id/priceText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
