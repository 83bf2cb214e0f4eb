/*
 * Wraps an inflated paywall layout and hands out typed, non-null references to its ten child
 * views, so callers never look views up by id themselves. Both inflate paths create the layout and
 * pass the root to bind. bind finds every child by id in a fixed order and only then runs the
 * private constructor, so any instance holds all ten views. bind can also take a view tree
 * inflated elsewhere, as long as its root is a ConstraintLayout and every id is present.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_paywall_pricing_tier.PaywallPricingTiersGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout {@code fragment_new_user_discount_paywall}.
 */
public final class FragmentNewUserDiscountPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialCardView counterCard;

  @NonNull
  public final MaterialTextView counterContent;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView highlightText;

  @NonNull
  public final MaterialTextView legalText;

  @NonNull
  public final PaywallPricingTiersGroup pricingTierGroup;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView titleGradient;

  @NonNull
  public final ImageView vipImage;

  /**
   * Only reached from bind after all ten lookups succeed, so no field is ever left unset.
   */
  private FragmentNewUserDiscountPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialCardView counterCard,
      @NonNull MaterialTextView counterContent, @NonNull MaterialButton ctaButton,
      @NonNull MaterialTextView highlightText, @NonNull MaterialTextView legalText,
      @NonNull PaywallPricingTiersGroup pricingTierGroup, @NonNull MaterialTextView title,
      @NonNull MaterialTextView titleGradient, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.counterCard = counterCard;
    this.counterContent = counterContent;
    this.ctaButton = ctaButton;
    this.highlightText = highlightText;
    this.legalText = legalText;
    this.pricingTierGroup = pricingTierGroup;
    this.title = title;
    this.titleGradient = titleGradient;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached for the
   * caller to place.
   */
  @NonNull
  public static FragmentNewUserDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params and
    // returns the layout's own root. Attaching by hand below means bind gets that root rather than
    // the parent it would return otherwise.
    View root = inflater.inflate(R.layout.fragment_new_user_discount_paywall, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, so each id must belong to a descendant, not to
   * rootView itself.
   */
  @NonNull
  public static FragmentNewUserDiscountPaywallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails and the block is left, it still
      // names the failing view. Order decides the report: if both counterCard and title are
      // missing, the error names counterCard, the second lookup, and title is never checked.
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counterCard;
      MaterialCardView counterCard = ViewBindings.findChildViewById(rootView, id);
      if (counterCard == null) {
        break missingId;
      }

      id = R.id.counterContent;
      MaterialTextView counterContent = ViewBindings.findChildViewById(rootView, id);
      if (counterContent == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.highlightText;
      MaterialTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.legalText;
      MaterialTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.pricingTierGroup;
      PaywallPricingTiersGroup pricingTierGroup = ViewBindings.findChildViewById(rootView, id);
      if (pricingTierGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleGradient;
      MaterialTextView titleGradient = ViewBindings.findChildViewById(rootView, id);
      if (titleGradient == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentNewUserDiscountPaywallBinding((ConstraintLayout) rootView, closeButton,
          counterCard, counterContent, ctaButton, highlightText, legalText, pricingTierGroup, title,
          titleGradient, vipImage);
    }
    // getResourceName turns the numeric id into the readable package:id/name form, for example
    // ending in id/closeButton, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
