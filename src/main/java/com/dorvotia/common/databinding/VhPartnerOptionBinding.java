/*
 * Holds typed references to the seven required children of the vh_partner_option layout under a
 * MaterialCardView root: five ImageViews, a Guideline named gv and an AppTextView. inflate builds
 * the layout without attaching it during inflation, adds it to a parent when asked, and passes it
 * to bind. bind checks the ids one at a time in alphabetical order. It either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhPartnerOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accountGender;

  @NonNull
  public final ImageView currentPartner;

  /**
   * gv is required like the visible children, so a layout without R.id.gv fails bind even though
   * the other six views exist.
   */
  @NonNull
  public final Guideline gv;

  @NonNull
  public final ImageView partnerOption1;

  @NonNull
  public final ImageView partnerOption2;

  @NonNull
  public final AppTextView partnerOptionDisplayText;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Parameters follow alphabetical field order and bind passes them by position; two ImageView
   * arguments swapped by mistake, such as partnerOption1 and partnerOption2, would still compile
   * and bind the wrong views.
   */
  private VhPartnerOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accountGender, @NonNull ImageView currentPartner, @NonNull Guideline gv,
      @NonNull ImageView partnerOption1, @NonNull ImageView partnerOption2,
      @NonNull AppTextView partnerOptionDisplayText, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.accountGender = accountGender;
    this.currentPartner = currentPartner;
    this.gv = gv;
    this.partnerOption1 = partnerOption1;
    this.partnerOption2 = partnerOption2;
    this.partnerOptionDisplayText = partnerOptionDisplayText;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPartnerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPartnerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root card take LayoutParams from parent
    // while LayoutInflater still returns the card itself.
    View root = inflater.inflate(R.layout.vh_partner_option, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPartnerOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountGender;
      ImageView accountGender = ViewBindings.findChildViewById(rootView, id);
      if (accountGender == null) {
        break missingId;
      }

      id = R.id.currentPartner;
      ImageView currentPartner = ViewBindings.findChildViewById(rootView, id);
      if (currentPartner == null) {
        break missingId;
      }

      id = R.id.gv;
      Guideline gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.partnerOption1;
      ImageView partnerOption1 = ViewBindings.findChildViewById(rootView, id);
      if (partnerOption1 == null) {
        break missingId;
      }

      id = R.id.partnerOption2;
      ImageView partnerOption2 = ViewBindings.findChildViewById(rootView, id);
      if (partnerOption2 == null) {
        break missingId;
      }

      id = R.id.partnerOptionDisplayText;
      AppTextView partnerOptionDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptionDisplayText == null) {
        break missingId;
      }

      // If selectedIcon, the last of the seven, is absent, the first six lookups succeed, id is
      // left at R.id.selectedIcon, and the thrown message names selectedIcon.
      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new VhPartnerOptionBinding((MaterialCardView) rootView, accountGender, currentPartner,
          gv, partnerOption1, partnerOption2, partnerOptionDisplayText, selectedIcon);
    }
    // Converts the numeric id into its resource name for the message; an id unknown to these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
