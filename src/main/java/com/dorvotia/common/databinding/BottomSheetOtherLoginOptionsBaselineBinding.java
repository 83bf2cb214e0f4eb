/*
 * Binds the bottom_sheet_other_login_options_baseline layout to a close button, two login buttons
 * and a title under a ConstraintLayout root. inflate builds the tree, and bind checks each ID in
 * declaration order. bind returns the binding only when all four are found; otherwise it throws a
 * NullPointerException naming the first absent one. The new-branding binding reuses several of
 * these IDs with different view types, so each layout needs its own binding class.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetOtherLoginOptionsBaselineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton here, while the new-branding layout binds the same ID as a
   * MaterialCardView.
   */
  public final MaterialButton closeButton;

  public final MaterialButton facebookLoginButton;

  public final MaterialButton phoneLoginButton;

  public final MaterialTextView title;

  private BottomSheetOtherLoginOptionsBaselineBinding(ConstraintLayout rootView,
      MaterialButton closeButton, MaterialButton facebookLoginButton,
      MaterialButton phoneLoginButton, MaterialTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.facebookLoginButton = facebookLoginButton;
    this.phoneLoginButton = phoneLoginButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetOtherLoginOptionsBaselineBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetOtherLoginOptionsBaselineBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when asked, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.bottom_sheet_other_login_options_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetOtherLoginOptionsBaselineBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run closeButton, facebookLoginButton, phoneLoginButton, title; id is updated
      // before each one, so a break leaves it on the view that failed.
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

      id = R.id.phoneLoginButton;
      MaterialButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      // The last lookup; a missing title is reported only after the three buttons have been found.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root throws ClassCastException.
      return new BottomSheetOtherLoginOptionsBaselineBinding((ConstraintLayout) rootView,
          closeButton, facebookLoginButton, phoneLoginButton, title);
    }
    // Builds the message from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
