/*
 * Binds the view_view_my_visitors layout to typed fields, so callers reach its eight named child
 * views without looking them up again. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves each child by id in a fixed order and builds the immutable holder only when all of them
 * are present. Otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.card.MaterialCardView;

public final class ViewViewMyVisitorsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; every public field below is a
   * view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper ctaButtonFlipper;

  @NonNull
  public final AppTextView descriptionText;

  @NonNull
  public final MaterialCardView discountCountdownCard;

  @NonNull
  public final AppTextView discountCountdownLabel;

  @NonNull
  public final View mask;

  @NonNull
  public final MaterialButton viewMyVisitorsButton;

  @NonNull
  public final GradientButton viewMyVisitorsButtonLegacy;

  @NonNull
  public final AppTextView wannaSeeLabel;

  private ViewViewMyVisitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper ctaButtonFlipper, @NonNull AppTextView descriptionText,
      @NonNull MaterialCardView discountCountdownCard, @NonNull AppTextView discountCountdownLabel,
      @NonNull View mask, @NonNull MaterialButton viewMyVisitorsButton,
      @NonNull GradientButton viewMyVisitorsButtonLegacy, @NonNull AppTextView wannaSeeLabel) {
    this.rootView = rootView;
    this.ctaButtonFlipper = ctaButtonFlipper;
    this.descriptionText = descriptionText;
    this.discountCountdownCard = discountCountdownCard;
    this.discountCountdownLabel = discountCountdownLabel;
    this.mask = mask;
    this.viewMyVisitorsButton = viewMyVisitorsButton;
    this.viewMyVisitorsButtonLegacy = viewMyVisitorsButtonLegacy;
    this.wannaSeeLabel = wannaSeeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewMyVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the layout file are not turned
    // into LayoutParams until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewMyVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand below. Passing parent still lets
    // its LayoutParams type apply to the root's layout attributes. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_view_my_visitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewMyVisitorsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.ctaButtonFlipper;
      ViewFlipper ctaButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonFlipper == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.discountCountdownCard;
      MaterialCardView discountCountdownCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCountdownCard == null) {
        break missingId;
      }

      id = R.id.discountCountdownLabel;
      AppTextView discountCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountCountdownLabel == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.viewMyVisitorsButton;
      MaterialButton viewMyVisitorsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMyVisitorsButton == null) {
        break missingId;
      }

      id = R.id.viewMyVisitorsButtonLegacy;
      GradientButton viewMyVisitorsButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (viewMyVisitorsButtonLegacy == null) {
        break missingId;
      }

      id = R.id.wannaSeeLabel;
      AppTextView wannaSeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (wannaSeeLabel == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ViewViewMyVisitorsBinding((ConstraintLayout) rootView, ctaButtonFlipper,
          descriptionText, discountCountdownCard, discountCountdownLabel, mask,
          viewMyVisitorsButton, viewMyVisitorsButtonLegacy, wannaSeeLabel);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if every view
    // before mask is present but mask is not, the message ends in :id/mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
