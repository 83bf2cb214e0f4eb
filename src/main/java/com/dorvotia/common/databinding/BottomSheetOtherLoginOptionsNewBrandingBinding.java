/*
 * Binds the bottom_sheet_other_login_options_new_branding layout, whose root is a FrameLayout, to
 * seven children: a logo, a close control, two login buttons and three text views. inflate creates
 * the tree and passes it to bind. bind checks every ID in order and either returns the binding or
 * throws a NullPointerException naming the first missing view. Several IDs are shared with the
 * baseline layout, but here closeButton is a MaterialCardView rather than a button.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetOtherLoginOptionsNewBrandingBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * An ImageFilterView, which is the ConstraintLayout utility ImageView subclass; bind requires it
   * just like the controls.
   */
  public final ImageFilterView appLogo;

  /**
   * The same R.id.closeButton as the baseline layout, bound here as a MaterialCardView; click
   * handling must target the card.
   */
  public final MaterialCardView closeButton;

  public final MaterialButton facebookLoginButton;

  public final MaterialButton phoneLoginButton;

  public final MaterialTextView subtitle;

  /**
   * A separate text view from subtitle, and required by bind just the same.
   */
  public final MaterialTextView termsOfUseAndPrivacyPolicy;

  public final MaterialTextView title;

  private BottomSheetOtherLoginOptionsNewBrandingBinding(FrameLayout rootView,
      ImageFilterView appLogo, MaterialCardView closeButton,
      MaterialButton facebookLoginButton, MaterialButton phoneLoginButton,
      MaterialTextView subtitle, MaterialTextView termsOfUseAndPrivacyPolicy,
      MaterialTextView title) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.closeButton = closeButton;
    this.facebookLoginButton = facebookLoginButton;
    this.phoneLoginButton = phoneLoginButton;
    this.subtitle = subtitle;
    this.termsOfUseAndPrivacyPolicy = termsOfUseAndPrivacyPolicy;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BottomSheetOtherLoginOptionsNewBrandingBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetOtherLoginOptionsNewBrandingBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_other_login_options_new_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetOtherLoginOptionsNewBrandingBinding bind(View rootView) {
    int id;
    // Order is appLogo, closeButton, facebookLoginButton, phoneLoginButton, subtitle,
    // termsOfUseAndPrivacyPolicy, title. For example, if subtitle and title are both absent, the
    // exception names subtitle, since the block exits at the first failure.
    missingId: {
      id = R.id.appLogo;
      ImageFilterView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The result is cast to MaterialCardView on assignment, so a layout that uses a plain button
      // for this ID throws ClassCastException here.
      MaterialCardView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      MaterialButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.phoneLoginButton;
      MaterialButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.termsOfUseAndPrivacyPolicy;
      MaterialTextView termsOfUseAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseAndPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, unlike the baseline layout's ConstraintLayout; a
      // mismatched root throws ClassCastException.
      return new BottomSheetOtherLoginOptionsNewBrandingBinding((FrameLayout) rootView, appLogo,
          closeButton, facebookLoginButton, phoneLoginButton, subtitle, termsOfUseAndPrivacyPolicy,
          title);
    }
    // Reached only when a lookup fails; id still holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
