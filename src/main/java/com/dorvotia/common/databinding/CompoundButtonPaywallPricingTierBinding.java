/*
 * Binds the compound_button_paywall_pricing_tier layout, whose root is a MaterialCardView, to
 * seven typed child references. inflate inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the children one id at a time and fails on the first one
 * it cannot find. All references are final and are set together by the private constructor only
 * after every lookup succeeds.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A holder of view references with no behaviour of its own; callers read the public fields and get
 * the root through getRoot.
 */
public final class CompoundButtonPaywallPricingTierBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialCardView highlightCard;

  @NonNull
  public final MaterialTextView highlightText;

  /**
   * A ConstraintLayout Flow helper; bind requires it like any other child, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final Flow priceFlow;

  @NonNull
  public final MaterialTextView pricePerMonth;

  @NonNull
  public final MaterialTextView totalPrice;

  /**
   * Private, and called only from bind once all seven lookups have returned non-null views.
   */
  private CompoundButtonPaywallPricingTierBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull MaterialTextView durationText,
      @NonNull MaterialCardView highlightCard, @NonNull MaterialTextView highlightText,
      @NonNull Flow priceFlow, @NonNull MaterialTextView pricePerMonth,
      @NonNull MaterialTextView totalPrice) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.durationText = durationText;
    this.highlightCard = highlightCard;
    this.highlightText = highlightText;
    this.priceFlow = priceFlow;
    this.pricePerMonth = pricePerMonth;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundButtonPaywallPricingTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same path as the single-argument overload, except that the parent supplies layout params and,
   * when attachToParent is true, receives the root through addView; a null parent with
   * attachToParent true throws there.
   */
  @NonNull
  public static CompoundButtonPaywallPricingTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated card rather than the parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.compound_button_paywall_pricing_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundButtonPaywallPricingTierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.durationText;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.highlightCard;
      MaterialCardView highlightCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightCard == null) {
        break missingId;
      }

      id = R.id.highlightText;
      MaterialTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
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

      id = R.id.totalPrice;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a MaterialCardView, even
      // though the child lookups above do not depend on the root's type.
      return new CompoundButtonPaywallPricingTierBinding((MaterialCardView) rootView, arrowIcon,
          durationText, highlightCard, highlightText, priceFlow, pricePerMonth, totalPrice);
    }
    // id still holds the value set just before the failed lookup, so the resource name in the
    // message identifies exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
