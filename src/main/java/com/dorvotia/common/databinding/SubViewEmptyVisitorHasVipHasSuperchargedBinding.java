/*
 * Binds the twelve children of the sub_view_empty_visitor_has_vip_has_supercharged layout, rooted
 * in a ConstraintLayout, to final public fields. The inflate overloads create the tree and pass
 * its root to bind, which resolves every child in a fixed order and builds the binding only when
 * none is absent. The layout holds two ViewFlippers and three MaterialButtons with distinct ids:
 * browseNearbyButton, browseNearbyButtonLegacy and buttonBrowseNearby. Each of these is required
 * and bound separately, so removing any one from the XML makes bind throw. The binding stores
 * references only and never reads or sets view state.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEmptyVisitorHasVipHasSuperchargedBinding implements ViewBinding {
  /**
   * Root after the cast in bind; getRoot hands it back as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper batteryImageFlipper;

  @NonNull
  public final MaterialButton browseNearbyButton;

  @NonNull
  public final MaterialButton browseNearbyButtonLegacy;

  @NonNull
  public final ViewFlipper ctaButtonFlipper;

  @NonNull
  public final AppTextView description;

  @NonNull
  public final Space emptyVisitorHasVipHasSuperchargedSpace1;

  @NonNull
  public final Space emptyVisitorHasVipHasSuperchargedSpace2;

  @NonNull
  public final Space emptyVisitorHasVipHasSuperchargedSpace3;

  @NonNull
  public final AppTextView emptyVisitorHasVipHasSuperchargedTitle;

  @NonNull
  public final ImageView imageBatteryBackground;

  /**
   * A distinct id from browseNearbyButton, with its own field; both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final MaterialButton buttonBrowseNearby;

  @NonNull
  public final MaterialTextView textChargedDescription;

  /**
   * Parameter order matches the order in which bind finds and passes the views. Adding a view
   * therefore means updating the field, this signature, the lookup in bind and the constructor
   * call together.
   */
  private SubViewEmptyVisitorHasVipHasSuperchargedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper batteryImageFlipper, @NonNull MaterialButton browseNearbyButton,
      @NonNull MaterialButton browseNearbyButtonLegacy, @NonNull ViewFlipper ctaButtonFlipper,
      @NonNull AppTextView description, @NonNull Space emptyVisitorHasVipHasSuperchargedSpace1,
      @NonNull Space emptyVisitorHasVipHasSuperchargedSpace2,
      @NonNull Space emptyVisitorHasVipHasSuperchargedSpace3,
      @NonNull AppTextView emptyVisitorHasVipHasSuperchargedTitle,
      @NonNull ImageView imageBatteryBackground, @NonNull MaterialButton buttonBrowseNearby, @NonNull MaterialTextView textChargedDescription) {
    this.rootView = rootView;
    this.batteryImageFlipper = batteryImageFlipper;
    this.browseNearbyButton = browseNearbyButton;
    this.browseNearbyButtonLegacy = browseNearbyButtonLegacy;
    this.ctaButtonFlipper = ctaButtonFlipper;
    this.description = description;
    this.emptyVisitorHasVipHasSuperchargedSpace1 = emptyVisitorHasVipHasSuperchargedSpace1;
    this.emptyVisitorHasVipHasSuperchargedSpace2 = emptyVisitorHasVipHasSuperchargedSpace2;
    this.emptyVisitorHasVipHasSuperchargedSpace3 = emptyVisitorHasVipHasSuperchargedSpace3;
    this.emptyVisitorHasVipHasSuperchargedTitle = emptyVisitorHasVipHasSuperchargedTitle;
    this.imageBatteryBackground = imageBatteryBackground;
    this.buttonBrowseNearby = buttonBrowseNearby;
    this.textChargedDescription = textChargedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrower return type than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SubViewEmptyVisitorHasVipHasSuperchargedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEmptyVisitorHasVipHasSuperchargedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.sub_view_empty_visitor_has_vip_has_supercharged, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEmptyVisitorHasVipHasSuperchargedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups follow the field declaration order, which is alphabetical up to
    // imageBatteryBackground, with buttonBrowseNearby and textChargedDescription checked last.
    // Because id is written before each search, a break leaves it on the first missing view in
    // this sequence. Example: if only ctaButtonFlipper and buttonBrowseNearby are absent, the
    // fourth lookup breaks and the error names ctaButtonFlipper.
    missingId: {
      id = R.id.batteryImageFlipper;
      ViewFlipper batteryImageFlipper = ViewBindings.findChildViewById(rootView, id);
      if (batteryImageFlipper == null) {
        break missingId;
      }

      id = R.id.browseNearbyButton;
      MaterialButton browseNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (browseNearbyButton == null) {
        break missingId;
      }

      id = R.id.browseNearbyButtonLegacy;
      MaterialButton browseNearbyButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (browseNearbyButtonLegacy == null) {
        break missingId;
      }

      id = R.id.ctaButtonFlipper;
      ViewFlipper ctaButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonFlipper == null) {
        break missingId;
      }

      id = R.id.description;
      AppTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipHasSuperchargedSpace1;
      Space emptyVisitorHasVipHasSuperchargedSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipHasSuperchargedSpace1 == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipHasSuperchargedSpace2;
      Space emptyVisitorHasVipHasSuperchargedSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipHasSuperchargedSpace2 == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipHasSuperchargedSpace3;
      Space emptyVisitorHasVipHasSuperchargedSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipHasSuperchargedSpace3 == null) {
        break missingId;
      }

      id = R.id.emptyVisitorHasVipHasSuperchargedTitle;
      AppTextView emptyVisitorHasVipHasSuperchargedTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorHasVipHasSuperchargedTitle == null) {
        break missingId;
      }

      id = R.id.imageBatteryBackground;
      ImageView imageBatteryBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBatteryBackground == null) {
        break missingId;
      }

      // Looked up independently of browseNearbyButton, which was found at the second step; a
      // layout with only one of the two ids fails at whichever one is absent.
      id = R.id.buttonBrowseNearby;
      MaterialButton buttonBrowseNearby = ViewBindings.findChildViewById(rootView, id);
      if (buttonBrowseNearby == null) {
        break missingId;
      }

      id = R.id.textChargedDescription;
      MaterialTextView textChargedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textChargedDescription == null) {
        break missingId;
      }

      // Reached only with all twelve found; rootView must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new SubViewEmptyVisitorHasVipHasSuperchargedBinding((ConstraintLayout) rootView,
          batteryImageFlipper, browseNearbyButton, browseNearbyButtonLegacy, ctaButtonFlipper,
          description, emptyVisitorHasVipHasSuperchargedSpace1,
          emptyVisitorHasVipHasSuperchargedSpace2, emptyVisitorHasVipHasSuperchargedSpace3,
          emptyVisitorHasVipHasSuperchargedTitle, imageBatteryBackground, buttonBrowseNearby, textChargedDescription);
    }
    // Only reached through a break; getResourceName converts id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
