/*
 * Binds the returning-user discount paywall layout, which has a ConstraintLayout root and eight
 * child views: two buttons, a counter card with its text, legal text, a pricing tier group, a
 * title and an image. Both inflate methods end in bind. bind looks up each view by id in a fixed
 * order and builds the binding only when all eight are found. Otherwise it throws with the first
 * missing id.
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

public final class FragmentReturingUserDiscountPaywallBinding implements ViewBinding {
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
  public final MaterialTextView legalText;

  @NonNull
  public final PaywallPricingTiersGroup pricingTierGroup;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private so only bind creates instances; the argument order must match the call in bind,
   * because the three MaterialTextView and two MaterialButton parameters could be swapped without
   * a compile error.
   */
  private FragmentReturingUserDiscountPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialCardView counterCard,
      @NonNull MaterialTextView counterContent, @NonNull MaterialButton ctaButton,
      @NonNull MaterialTextView legalText, @NonNull PaywallPricingTiersGroup pricingTierGroup,
      @NonNull MaterialTextView title, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.counterCard = counterCard;
    this.counterContent = counterContent;
    this.ctaButton = ctaButton;
    this.legalText = legalText;
    this.pricingTierGroup = pricingTierGroup;
    this.title = title;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturingUserDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturingUserDiscountPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_returing_user_discount_paywall, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturingUserDiscountPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // When the first missing view is ctaButton, the three earlier lookups succeed, id is left
    // holding R.id.ctaButton when the block is exited, and the message names that entry.
    missingId: {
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

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views.
      return new FragmentReturingUserDiscountPaywallBinding((ConstraintLayout) rootView, closeButton,
          counterCard, counterContent, ctaButton, legalText, pricingTierGroup, title, vipImage);
    }
    // Converts the failing numeric id into its resource name so the error identifies the layout
    // entry. The exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
