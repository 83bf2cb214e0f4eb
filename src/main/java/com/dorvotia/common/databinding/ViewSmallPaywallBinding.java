/*
 * Binds a paywall card layout: a MaterialCardView root holding a call-to-action button, a header
 * image, a frame layout, legal, title and subtitle text, and a LinearLayoutCompat for pricing
 * tiers. inflate turns the layout resource into views, and bind finds seven children by id in a
 * fixed order. It throws a NullPointerException naming the first absent one. The
 * layoutFullScreenProfileWithMask field is the root card itself, so it and getRoot refer to one
 * view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewSmallPaywallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final GradientButton ctaButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout layoutFrame;

  /**
   * Same object as getRoot; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final MaterialCardView layoutFullScreenProfileWithMask;

  @NonNull
  public final MaterialTextView legalTextLabel;

  /**
   * Only the container is bound; any children it holds are not exposed by this binding.
   */
  @NonNull
  public final LinearLayoutCompat pricingTiers;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  private ViewSmallPaywallBinding(@NonNull MaterialCardView rootView,
      @NonNull GradientButton ctaButton, @NonNull ImageView headerImage,
      @NonNull ConstraintLayout layoutFrame,
      @NonNull MaterialCardView layoutFullScreenProfileWithMask,
      @NonNull MaterialTextView legalTextLabel, @NonNull LinearLayoutCompat pricingTiers,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.headerImage = headerImage;
    this.layoutFrame = layoutFrame;
    this.layoutFullScreenProfileWithMask = layoutFullScreenProfileWithMask;
    this.legalTextLabel = legalTextLabel;
    this.pricingTiers = pricingTiers;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time; addView below attaches the view when
    // asked and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.view_small_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallPaywallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every lookup, id is set to that view's id, so if the search returns null the break
    // leaves id naming that view for the message after the block.
    missingId: {
      id = R.id.ctaButton;
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.layoutFrame;
      ConstraintLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than searched for, so no id is assigned and this
      // step never breaks out; a root of another type throws ClassCastException here.
      MaterialCardView layoutFullScreenProfileWithMask = (MaterialCardView) rootView;

      id = R.id.legalTextLabel;
      MaterialTextView legalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalTextLabel == null) {
        break missingId;
      }

      id = R.id.pricingTiers;
      LinearLayoutCompat pricingTiers = ViewBindings.findChildViewById(rootView, id);
      if (pricingTiers == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ViewSmallPaywallBinding((MaterialCardView) rootView, ctaButton, headerImage,
          layoutFrame, layoutFullScreenProfileWithMask, legalTextLabel, pricingTiers, subtitleLabel,
          titleLabel);
    }
    // Example: a layout lacking pricingTiers passes the first four lookups and breaks at
    // pricingTiers, and the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
