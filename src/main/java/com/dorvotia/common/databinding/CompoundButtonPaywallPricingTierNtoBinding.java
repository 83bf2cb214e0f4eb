/*
 * Wraps the compound_button_paywall_pricing_tier_nto layout, rooted in a MaterialCardView, in a
 * holder of four typed child views. Inflation, with an optional parent, always goes through bind.
 * bind finds each child by id and throws a NullPointerException naming the first absent one. The
 * holder is immutable, and the root is only reachable through getRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CompoundButtonPaywallPricingTierNtoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView discountPriceLabel;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView originPriceLabel;

  @NonNull
  public final Flow priceFlow;

  /**
   * Reached only from bind, after discountPriceLabel, durationText, originPriceLabel and priceFlow
   * have all been found.
   */
  private CompoundButtonPaywallPricingTierNtoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView discountPriceLabel, @NonNull MaterialTextView durationText,
      @NonNull MaterialTextView originPriceLabel, @NonNull Flow priceFlow) {
    this.rootView = rootView;
    this.discountPriceLabel = discountPriceLabel;
    this.durationText = durationText;
    this.originPriceLabel = originPriceLabel;
    this.priceFlow = priceFlow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root without parent-derived layout params; callers that need those should
   * use the three-argument overload.
   */
  @NonNull
  public static CompoundButtonPaywallPricingTierNtoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundButtonPaywallPricingTierNtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; when attachToParent is true it receives the
    // view in the next step, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.compound_button_paywall_pricing_tier_nto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundButtonPaywallPricingTierNtoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.discountPriceLabel;
      MaterialTextView discountPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLabel == null) {
        break missingId;
      }

      id = R.id.durationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.originPriceLabel;
      MaterialTextView originPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (originPriceLabel == null) {
        break missingId;
      }

      id = R.id.priceFlow;
      Flow priceFlow = ViewBindings.findChildViewById(rootView, id);
      if (priceFlow == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException at this point.
      return new CompoundButtonPaywallPricingTierNtoBinding((MaterialCardView) rootView,
          discountPriceLabel, durationText, originPriceLabel, priceFlow);
    }
    // The message carries the full resource name of the id the block stopped on, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
