/*
 * Wraps one inflated sub_view_empty_visitor_has_vip_no_supercharged layout. It holds the
 * ConstraintLayout root and eleven required child views as final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up each child by id
 * beneath the root, in the order the fields are declared. It builds the instance only when every
 * lookup succeeds, and otherwise throws NullPointerException naming the first absent id. Instances
 * hold no other state, and every field is set once in the private constructor.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class SubViewEmptyVisitorHasVipNoSuperchargedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * supplied root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.buttonsFlipper among the root's descendants; bind refuses to build the binding
   * without it, so this field is never null on a constructed instance.
   */
  @NonNull
  public final ViewFlipper buttonsFlipper;

  /**
   * The four Space fields are each required by bind, so removing any of them from the layout makes
   * bind throw even though they hold no content.
   */
  @NonNull
  public final Space emptyVisitorHasVipNoSuperchargeSpace1;

  @NonNull
  public final Space emptyVisitorHasVipNoSuperchargeSpace2;

  @NonNull
  public final Space emptyVisitorHasVipNoSuperchargeSpace3;

  @NonNull
  public final Space emptyVisitorHasVipNoSuperchargeSpace4;

  @NonNull
  public final ImageView imageSuperchargedPromo;

  /**
   * bind requires both this MaterialButton and the GradientButton below, so every variant of the
   * layout has to contain both ids.
   */
  @NonNull
  public final MaterialButton purchaseSuperchargeButton;

  @NonNull
  public final GradientButton purchaseSuperchargeButtonLegacy;

  @NonNull
  public final AppTextView superchargePriceLabel;

  @NonNull
  public final AppTextView textSuperchargedPromoDescription;

  @NonNull
  public final AppTextView textSuperchargedPromoTitle;

  private SubViewEmptyVisitorHasVipNoSuperchargedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper buttonsFlipper, @NonNull Space emptyVisitorHasVipNoSuperchargeSpace1,
      @NonNull Space emptyVisitorHasVipNoSuperchargeSpace2,
      @NonNull Space emptyVisitorHasVipNoSuperchargeSpace3,
      @NonNull Space emptyVisitorHasVipNoSuperchargeSpace4, @NonNull ImageView imageSuperchargedPromo,
      @NonNull MaterialButton purchaseSuperchargeButton,
      @NonNull GradientButton purchaseSuperchargeButtonLegacy,
      @NonNull AppTextView superchargePriceLabel,
      @NonNull AppTextView textSuperchargedPromoDescription,
      @NonNull AppTextView textSuperchargedPromoTitle) {
    this.rootView = rootView;
    this.buttonsFlipper = buttonsFlipper;
    this.emptyVisitorHasVipNoSuperchargeSpace1 = emptyVisitorHasVipNoSuperchargeSpace1;
    this.emptyVisitorHasVipNoSuperchargeSpace2 = emptyVisitorHasVipNoSuperchargeSpace2;
    this.emptyVisitorHasVipNoSuperchargeSpace3 = emptyVisitorHasVipNoSuperchargeSpace3;
    this.emptyVisitorHasVipNoSuperchargeSpace4 = emptyVisitorHasVipNoSuperchargeSpace4;
    this.imageSuperchargedPromo = imageSuperchargedPromo;
    this.purchaseSuperchargeButton = purchaseSuperchargeButton;
    this.purchaseSuperchargeButtonLegacy = purchaseSuperchargeButtonLegacy;
    this.superchargePriceLabel = superchargePriceLabel;
    this.textSuperchargedPromoDescription = textSuperchargedPromoDescription;
    this.textSuperchargedPromoTitle = textSuperchargedPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * those take effect only once a caller adds the view to a container.
   */
  @NonNull
  public static SubViewEmptyVisitorHasVipNoSuperchargedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEmptyVisitorHasVipNoSuperchargedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that match it. Attaching is
    // always false here, so inflate returns the layout root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.sub_view_empty_visitor_has_vip_no_supercharged, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEmptyVisitorHasVipNoSuperchargedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order below, and that order decides which id is reported: if
    // imageSuperchargedPromo and superchargePriceLabel are both missing, the exception names
    // imageSuperchargedPromo.
    missingId: {
      id = R.id.buttonsFlipper;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself. It returns null when rootView is not a ViewGroup, so such a root already
      // fails at this first check.
      ViewFlipper buttonsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlipper == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipNoSuperchargeSpace1;
      Space emptyVisitorHasVipNoSuperchargeSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipNoSuperchargeSpace1 == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipNoSuperchargeSpace2;
      Space emptyVisitorHasVipNoSuperchargeSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipNoSuperchargeSpace2 == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipNoSuperchargeSpace3;
      Space emptyVisitorHasVipNoSuperchargeSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipNoSuperchargeSpace3 == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipNoSuperchargeSpace4;
      Space emptyVisitorHasVipNoSuperchargeSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipNoSuperchargeSpace4 == null) {
        break missingId;
      }

      id = R.id.imageSuperchargedPromo;
      ImageView imageSuperchargedPromo = ViewBindings.findChildViewById(rootView, id);
      if (imageSuperchargedPromo == null) {
        break missingId;
      }

      id = R.id.purchaseSuperchargeButton;
      MaterialButton purchaseSuperchargeButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuperchargeButton == null) {
        break missingId;
      }

      id = R.id.purchaseSuperchargeButtonLegacy;
      GradientButton purchaseSuperchargeButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSuperchargeButtonLegacy == null) {
        break missingId;
      }

      id = R.id.superchargePriceLabel;
      AppTextView superchargePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (superchargePriceLabel == null) {
        break missingId;
      }

      id = R.id.textSuperchargedPromoDescription;
      AppTextView textSuperchargedPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSuperchargedPromoDescription == null) {
        break missingId;
      }

      id = R.id.textSuperchargedPromoTitle;
      AppTextView textSuperchargedPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSuperchargedPromoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SubViewEmptyVisitorHasVipNoSuperchargedBinding((ConstraintLayout) rootView,
          buttonsFlipper, emptyVisitorHasVipNoSuperchargeSpace1,
          emptyVisitorHasVipNoSuperchargeSpace2, emptyVisitorHasVipNoSuperchargeSpace3,
          emptyVisitorHasVipNoSuperchargeSpace4, imageSuperchargedPromo,
          purchaseSuperchargeButton, purchaseSuperchargeButtonLegacy, superchargePriceLabel,
          textSuperchargedPromoDescription, textSuperchargedPromoTitle);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName renders
    // it as package:id/entry, for example ending in id/buttonsFlipper when the flipper is missing.
    // The label and this local variable are both called missingId without clashing, because Java
    // keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
