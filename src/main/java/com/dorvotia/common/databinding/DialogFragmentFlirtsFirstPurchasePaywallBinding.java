/*
 * Gathers fifteen child views of the dialog_fragment_flirts_first_purchase_paywall layout into
 * public final fields, among them the avatar, the background image, the call-to-action button, and
 * the price, title, subtitle and legal labels. inflate builds the layout and passes its root to
 * bind, the only caller of the private constructor. bind looks up each id in a fixed order, stops
 * at the first one absent and throws with its resource name, so a returned instance holds no null
 * view. The root must be a ConstraintLayout for the final cast to pass.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentFlirtsFirstPurchasePaywallBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the view to add to a hierarchy when inflate ran without
   * attaching.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ShapeableImageView background;

  /**
   * A nested ConstraintLayout found among the root's descendants, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Has the plain View type, so any widget class carrying this id is accepted; typed fields such
   * as avatar instead throw ClassCastException if the id belongs to another class.
   */
  @NonNull
  public final View emptyArea;

  @NonNull
  public final MaterialTextView legalTextLabel;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialTextView priceLabel;

  @NonNull
  public final Space s0;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final Space s3;

  @NonNull
  public final Space s4;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  private DialogFragmentFlirtsFirstPurchasePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ShapeableImageView background,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton ctaButton,
      @NonNull View emptyArea, @NonNull MaterialTextView legalTextLabel,
      @NonNull DownLoadingView loading, @NonNull MaterialTextView priceLabel, @NonNull Space s0,
      @NonNull Space s1, @NonNull Space s2, @NonNull Space s3, @NonNull Space s4,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.contentLayout = contentLayout;
    this.ctaButton = ctaButton;
    this.emptyArea = emptyArea;
    this.legalTextLabel = legalTextLabel;
    this.loading = loading;
    this.priceLabel = priceLabel;
    this.s0 = s0;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFlirtsFirstPurchasePaywallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params from the root's XML, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFlirtsFirstPurchasePaywallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only provides layout params; attachment
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_flirts_first_purchase_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFlirtsFirstPurchasePaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // First of fifteen lookups; their order decides which id is reported when more than one is
      // missing.
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.emptyArea;
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.legalTextLabel;
      MaterialTextView legalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalTextLabel == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      MaterialTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.s0;
      Space s0 = ViewBindings.findChildViewById(rootView, id);
      if (s0 == null) {
        break missingId;
      }

      id = R.id.s1;
      Space s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      Space s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      Space s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      Space s4 = ViewBindings.findChildViewById(rootView, id);
      if (s4 == null) {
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

      // The arguments are positional and several share a type, so swapping two same-typed
      // arguments still compiles but stores views in the wrong fields.
      return new DialogFragmentFlirtsFirstPurchasePaywallBinding((ConstraintLayout) rootView, avatar,
          background, contentLayout, ctaButton, emptyArea, legalTextLabel, loading, priceLabel, s0,
          s1, s2, s3, s4, subtitleLabel, titleLabel);
    }
    // id still holds the failed lookup; with priceLabel and titleLabel both missing, priceLabel is
    // named because the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
