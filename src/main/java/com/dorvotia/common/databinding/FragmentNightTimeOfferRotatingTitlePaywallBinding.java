/*
 * Binds a paywall layout with a fixed title and a second, separately addressable title view next
 * to a PaywallPricingGroupNto, exposing six typed, non-null child references. Either inflate
 * overload ends in bind on the inflated root. bind resolves each id in a fixed order, and only
 * when all six are present does it call the private constructor. A missing id ends the lookups at
 * once and becomes a NullPointerException naming that id's resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_paywall_pricing_tier_nto.PaywallPricingGroupNto;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout {@code fragment_night_time_offer_rotating_title_paywall}.
 */
public final class FragmentNightTimeOfferRotatingTitlePaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView legalText;

  @NonNull
  public final PaywallPricingGroupNto pricingGroup;

  @NonNull
  public final MaterialTextView rotatingTitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private FragmentNightTimeOfferRotatingTitlePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton ctaButton,
      @NonNull MaterialTextView legalText, @NonNull PaywallPricingGroupNto pricingGroup,
      @NonNull MaterialTextView rotatingTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.legalText = legalText;
    this.pricingGroup = pricingGroup;
    this.rotatingTitle = rotatingTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentNightTimeOfferRotatingTitlePaywallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightTimeOfferRotatingTitlePaywallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater returns the layout root, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_night_time_offer_rotating_title_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are searched below rootView, and the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentNightTimeOfferRotatingTitlePaywallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in order. If only rotatingTitle is missing, the first four succeed, the
      // fifth fails, and id still holds R.id.rotatingTitle for the error.
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.legalText;
      MaterialTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.pricingGroup;
      PaywallPricingGroupNto pricingGroup = ViewBindings.findChildViewById(rootView, id);
      if (pricingGroup == null) {
        break missingId;
      }

      id = R.id.rotatingTitle;
      MaterialTextView rotatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rotatingTitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNightTimeOfferRotatingTitlePaywallBinding((ConstraintLayout) rootView,
          closeButton, ctaButton, legalText, pricingGroup, rotatingTitle, title);
    }
    // Turns the numeric id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
