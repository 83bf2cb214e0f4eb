/*
 * Binds the views of the fragment_highlights_big_button_paywall layout to typed fields. These
 * include three pricing tiers, each wrapped in its own SubViewPaywallPricingTierBinding. inflate
 * builds the layout and hands its root to bind, which resolves each required ID in a fixed order
 * and calls the private constructor only once all are found. A missing ID ends the lookup and
 * raises a NullPointerException carrying that ID's resource name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentHighlightsBigButtonPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView legalTextLabel;

  /**
   * pricingTier1 to pricingTier3 are three separate instances of the same binding class, each
   * bound to its own included view, so changing one tier's views leaves the others untouched.
   */
  @NonNull
  public final SubViewPaywallPricingTierBinding pricingTier1;

  @NonNull
  public final SubViewPaywallPricingTierBinding pricingTier2;

  @NonNull
  public final SubViewPaywallPricingTierBinding pricingTier3;

  /**
   * Flow is a ConstraintLayout helper; it is looked up like any other child and stored as found.
   */
  @NonNull
  public final Flow pricingTiersFlow;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentHighlightsBigButtonPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView legalTextLabel,
      @NonNull SubViewPaywallPricingTierBinding pricingTier1,
      @NonNull SubViewPaywallPricingTierBinding pricingTier2,
      @NonNull SubViewPaywallPricingTierBinding pricingTier3, @NonNull Flow pricingTiersFlow,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    // Called only from bind after all nine lookups succeed, so every field is non-null.
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerText = headerText;
    this.legalTextLabel = legalTextLabel;
    this.pricingTier1 = pricingTier1;
    this.pricingTier2 = pricingTier2;
    this.pricingTier3 = pricingTier3;
    this.pricingTiersFlow = pricingTiersFlow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsBigButtonPaywallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsBigButtonPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_highlights_big_button_paywall, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsBigButtonPaywallBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      // id is updated before each lookup, so after a break it names exactly the view that was not
      // found; the order here decides which ID is reported when several are absent.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.legalTextLabel;
      MaterialTextView legalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalTextLabel == null) {
        break missingId;
      }

      id = R.id.pricingTier1;
      View pricingTier1 = ViewBindings.findChildViewById(rootView, id);
      if (pricingTier1 == null) {
        break missingId;
      }
      // Each tier view goes to its own bind call, so a missing child inside tier 2 surfaces from
      // that call only after tier 1 has bound fully.
      SubViewPaywallPricingTierBinding binding_pricingTier1 = SubViewPaywallPricingTierBinding.bind(pricingTier1);

      id = R.id.pricingTier2;
      View pricingTier2 = ViewBindings.findChildViewById(rootView, id);
      if (pricingTier2 == null) {
        break missingId;
      }
      SubViewPaywallPricingTierBinding binding_pricingTier2 = SubViewPaywallPricingTierBinding.bind(pricingTier2);

      id = R.id.pricingTier3;
      View pricingTier3 = ViewBindings.findChildViewById(rootView, id);
      if (pricingTier3 == null) {
        break missingId;
      }
      SubViewPaywallPricingTierBinding binding_pricingTier3 = SubViewPaywallPricingTierBinding.bind(pricingTier3);

      id = R.id.pricingTiersFlow;
      Flow pricingTiersFlow = ViewBindings.findChildViewById(rootView, id);
      if (pricingTiersFlow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentHighlightsBigButtonPaywallBinding((ConstraintLayout) rootView, backButton,
          headerText, legalTextLabel, binding_pricingTier1, binding_pricingTier2,
          binding_pricingTier3, pricingTiersFlow, subtitle, title);
    }
    // For example, if subtitle is absent, the name of the form package:id/subtitle is looked up
    // from the same resources and concatenated into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
