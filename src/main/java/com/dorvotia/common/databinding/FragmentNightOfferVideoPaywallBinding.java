/*
 * Binds a video paywall layout, giving typed, non-null access to its seven child views, among them
 * a media3 PlayerView and a PaywallPricingGroupNto. inflate builds the view tree and passes its
 * root to bind. bind looks each id up in a fixed order and builds the object only when all seven
 * are found. The first absent id stops the search and is turned into a NullPointerException
 * carrying its resource name, so an instance never exists with a missing view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_paywall_pricing_tier_nto.PaywallPricingGroupNto;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout {@code fragment_night_offer_video_paywall}.
 */
public final class FragmentNightOfferVideoPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView legalText;

  @NonNull
  public final ImageView ntoImg;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PaywallPricingGroupNto pricingGroup;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentNightOfferVideoPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton ctaButton,
      @NonNull MaterialTextView legalText, @NonNull ImageView ntoImg,
      @NonNull PlayerView playerView, @NonNull PaywallPricingGroupNto pricingGroup,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.legalText = legalText;
    this.ntoImg = ntoImg;
    this.playerView = playerView;
    this.pricingGroup = pricingGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentNightOfferVideoPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightOfferVideoPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of parent; the root is
    // then added by hand when asked, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_night_offer_video_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the seven ids; the root must be a ConstraintLayout
   * for the final cast to pass.
   */
  @NonNull
  public static FragmentNightOfferVideoPaywallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first failure. If playerView and title are both absent, the search
      // ends at playerView, the fifth lookup, and the error names only that one.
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

      id = R.id.ntoImg;
      ImageView ntoImg = ViewBindings.findChildViewById(rootView, id);
      if (ntoImg == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.pricingGroup;
      PaywallPricingGroupNto pricingGroup = ViewBindings.findChildViewById(rootView, id);
      if (pricingGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the layout root has another
      // type.
      return new FragmentNightOfferVideoPaywallBinding((ConstraintLayout) rootView, closeButton,
          ctaButton, legalText, ntoImg, playerView, pricingGroup, title);
    }
    // Resolves the id left by the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
