/*
 * Holds typed references to the views of the location-permission rationale layout, so callers can
 * avoid repeated id lookups. Both inflate overloads build the view tree and pass its top view to
 * bind. bind looks up each required child by id, throws if any is absent, and otherwise wraps the
 * top view and its children in one instance whose fields never change. getRoot returns the top
 * ConstraintLayout, which the caller attaches or shows.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewLocationPermissionRationaleBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Only holds the Lottie view that bind finds; starting or stopping playback is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView splashLoadingAnim;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private SubViewLocationPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull LottieAnimationView splashLoadingAnim,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.splashLoadingAnim = splashLoadingAnim;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewLocationPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewLocationPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because LayoutInflater would then return the parent
    // instead of the layout root, and bind needs the root. The parent is still passed so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.sub_view_location_permission_rationale, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewLocationPermissionRationaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.splashLoadingAnim;
      LottieAnimationView splashLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingAnim == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded, so every public field of the returned binding is non-null.
      return new SubViewLocationPermissionRationaleBinding((ConstraintLayout) rootView, ctaButton,
          splashLoadingAnim, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id that failed, in the package:type/entry form. If subtitle and
    // title are both absent, the message names subtitle, because subtitle is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
