/*
 * Binds the sub_view_pn_permission_new_branding layout, rooted in a ConstraintLayout, to a
 * MaterialButton, a Lottie LottieAnimationView and a MaterialTextView. The inflate overloads build
 * the view tree and call bind, which resolves the three children in order. The instance is created
 * only when all three exist, so the final fields stay non-null for its lifetime.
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

public final class SubViewPnPermissionNewBrandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final LottieAnimationView splashLoadingAnim;

  @NonNull
  public final MaterialTextView title;

  private SubViewPnPermissionNewBrandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull LottieAnimationView splashLoadingAnim,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.splashLoadingAnim = splashLoadingAnim;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewPnPermissionNewBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the root's XML layout params unresolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewPnPermissionNewBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attach is false so that the returned view is
    // the layout root passed to bind, and attaching happens below.
    View root = inflater.inflate(R.layout.sub_view_pn_permission_new_branding, parent, false);
    // addView is called on parent directly, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewPnPermissionNewBrandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups go ctaButton, splashLoadingAnim, title. The first missing one ends the block
    // with id still set to it.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.splashLoadingAnim;
      // The generic lookup means that a view with this id that is not a LottieAnimationView causes
      // ClassCastException on assignment, not a null.
      LottieAnimationView splashLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingAnim == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubViewPnPermissionNewBrandingBinding((ConstraintLayout) rootView, ctaButton,
          splashLoadingAnim, title);
    }
    // For example, if only splashLoadingAnim is absent, id is R.id.splashLoadingAnim, and the
    // thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
