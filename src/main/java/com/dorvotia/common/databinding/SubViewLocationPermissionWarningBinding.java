/*
 * Wraps the location-permission warning layout, whose top view is a FrameLayout, in typed fields
 * for its button, description and title. Inflation builds the tree and hands it to bind. bind
 * finds the three children by id in a fixed order and throws if one is missing, so any instance it
 * returns has all three fields set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewLocationPermissionWarningBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top view must be a FrameLayout
   * or binding throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton warningCtaButton;

  @NonNull
  public final MaterialTextView warningDescription;

  @NonNull
  public final MaterialTextView warningTitle;

  private SubViewLocationPermissionWarningBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton warningCtaButton, @NonNull MaterialTextView warningDescription,
      @NonNull MaterialTextView warningTitle) {
    this.rootView = rootView;
    this.warningCtaButton = warningCtaButton;
    this.warningDescription = warningDescription;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewLocationPermissionWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent, so getRoot must be added
    // to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewLocationPermissionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root that bind expects. The parent here
    // only shapes the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.sub_view_location_permission_warning, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewLocationPermissionWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookup order is warningCtaButton, then warningDescription, then warningTitle. If the
      // button is missing, the exception names the button even when the other two are also
      // missing.
      id = R.id.warningCtaButton;
      MaterialButton warningCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (warningCtaButton == null) {
        break missingId;
      }

      id = R.id.warningDescription;
      MaterialTextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      MaterialTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      return new SubViewLocationPermissionWarningBinding((FrameLayout) rootView, warningCtaButton,
          warningDescription, warningTitle);
    }
    // Turns the integer id into its resource name, so the message reads as package:id/name instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
