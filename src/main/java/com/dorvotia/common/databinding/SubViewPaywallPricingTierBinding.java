/*
 * Binds the sub_view_paywall_pricing_tier layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout. It exposes seven required descendants, including a nested ConstraintLayout,
 * pricingFrame, and a Flow helper. inflate passes the inflated root to bind. bind resolves each
 * child by id and throws NullPointerException naming the first absent one, so a constructed
 * instance always holds all seven views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewPaywallPricingTierBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card; bind's cast fails with
   * ClassCastException for a layout with a different root class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MaterialTextView durationLabel;

  @NonNull
  public final MaterialTextView fullPrice;

  @NonNull
  public final MaterialTextView highlightLabel;

  /**
   * Flow is a ConstraintLayout helper with its own id, so it is found and null-checked like any
   * visible child.
   */
  @NonNull
  public final Flow priceFlow;

  @NonNull
  public final MaterialTextView pricePerMonth;

  /**
   * A ConstraintLayout found below the card root; because findChildViewById searches descendants,
   * the price views are found whether or not they sit inside this frame.
   */
  @NonNull
  public final ConstraintLayout pricingFrame;

  private SubViewPaywallPricingTierBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull MaterialTextView durationLabel,
      @NonNull MaterialTextView fullPrice, @NonNull MaterialTextView highlightLabel,
      @NonNull Flow priceFlow, @NonNull MaterialTextView pricePerMonth,
      @NonNull ConstraintLayout pricingFrame) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.durationLabel = durationLabel;
    this.fullPrice = fullPrice;
    this.highlightLabel = highlightLabel;
    this.priceFlow = priceFlow;
    this.pricePerMonth = pricePerMonth;
    this.pricingFrame = pricingFrame;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewPaywallPricingTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewPaywallPricingTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the card itself is returned and can be cast by bind.
    View root = inflater.inflate(R.layout.sub_view_paywall_pricing_tier, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewPaywallPricingTierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so with both fullPrice and pricingFrame missing, the
    // message names fullPrice.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      MaterialTextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.fullPrice;
      MaterialTextView fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.highlightLabel;
      MaterialTextView highlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (highlightLabel == null) {
        break missingId;
      }

      id = R.id.priceFlow;
      Flow priceFlow = ViewBindings.findChildViewById(rootView, id);
      if (priceFlow == null) {
        break missingId;
      }

      id = R.id.pricePerMonth;
      MaterialTextView pricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonth == null) {
        break missingId;
      }

      // Checked last, so its id appears in the exception only when every earlier view was found.
      id = R.id.pricingFrame;
      ConstraintLayout pricingFrame = ViewBindings.findChildViewById(rootView, id);
      if (pricingFrame == null) {
        break missingId;
      }

      // The constructor arguments must stay in the same order as the constructor's parameters,
      // since several share the MaterialTextView type and a swap would still compile.
      return new SubViewPaywallPricingTierBinding((MaterialCardView) rootView, arrowIcon,
          durationLabel, fullPrice, highlightLabel, priceFlow, pricePerMonth, pricingFrame);
    }
    // getResourceName renders the failing id as package:id/entry, for example ending in
    // id/arrowIcon when the arrow icon is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
