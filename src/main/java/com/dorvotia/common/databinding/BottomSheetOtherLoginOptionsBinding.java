/*
 * Binds the other login options bottom sheet: close, Facebook login and phone login buttons, a
 * LinearLayoutCompat and the terms text, on a ConstraintLayout root. inflate builds the layout,
 * adds it to a parent if asked, and passes the root to bind. bind finds every view by id in field
 * order and throws, naming the first one absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetOtherLoginOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton facebookLoginButton;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton phoneLoginButton;

  @NonNull
  public final MaterialTextView termsOfUseAndPrivacyPolicy;

  /**
   * Private, so instances come only from bind once all five views have been found.
   */
  private BottomSheetOtherLoginOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton closeButton, @NonNull MaterialButton facebookLoginButton, @NonNull LinearLayoutCompat layout, @NonNull MaterialButton phoneLoginButton, @NonNull MaterialTextView termsOfUseAndPrivacyPolicy) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.facebookLoginButton = facebookLoginButton;
    this.layout = layout;
    this.phoneLoginButton = phoneLoginButton;
    this.termsOfUseAndPrivacyPolicy = termsOfUseAndPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOtherLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root keeps no layout
    // params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOtherLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_other_login_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOtherLoginOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error after the block can name it. Lookups search
    // the views below the root.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      MaterialButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.phoneLoginButton;
      MaterialButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.termsOfUseAndPrivacyPolicy;
      MaterialTextView termsOfUseAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseAndPrivacyPolicy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomSheetOtherLoginOptionsBinding((ConstraintLayout) rootView, closeButton, facebookLoginButton, layout, phoneLoginButton, termsOfUseAndPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name. For a missing
    // phoneLoginButton, for example, it ends in id/phoneLoginButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
