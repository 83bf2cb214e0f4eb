/*
 * Binds a pricing card layout: inflate builds the view tree from its layout resource, and bind
 * finds four required children by id. If a child is absent, bind throws a NullPointerException
 * naming the first absent id. The root MaterialCardView is exposed both by getRoot and by the
 * pricingCard field, so both point at one object, and the binding keeps no other state.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewPaywallPrcingGroupNtoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView highlightCard;

  @NonNull
  public final MaterialTextView highlightLabel;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView offerEndTimeLabel;

  /**
   * Not a child: bind assigns the cast root here, so pricingCard is the same object getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView pricingCard;

  private ViewPaywallPrcingGroupNtoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView highlightCard, @NonNull MaterialTextView highlightLabel,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView offerEndTimeLabel,
      @NonNull MaterialCardView pricingCard) {
    this.rootView = rootView;
    this.highlightCard = highlightCard;
    this.highlightLabel = highlightLabel;
    this.layout = layout;
    this.offerEndTimeLabel = offerEndTimeLabel;
    this.pricingCard = pricingCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaywallPrcingGroupNtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallPrcingGroupNtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // addView then attaches it only on request, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_paywall_prcing_group_nto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallPrcingGroupNtoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in field order and only the first absent view is reported: with
    // highlightLabel and layout both absent, the message names highlightLabel.
    missingId: {
      id = R.id.highlightCard;
      MaterialCardView highlightCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightCard == null) {
        break missingId;
      }

      id = R.id.highlightLabel;
      MaterialTextView highlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (highlightLabel == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offerEndTimeLabel;
      MaterialTextView offerEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerEndTimeLabel == null) {
        break missingId;
      }

      MaterialCardView pricingCard = (MaterialCardView) rootView;

      return new ViewPaywallPrcingGroupNtoBinding((MaterialCardView) rootView, highlightCard,
          highlightLabel, layout, offerEndTimeLabel, pricingCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
