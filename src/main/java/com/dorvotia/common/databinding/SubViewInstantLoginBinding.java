/*
 * Binds the sub_view_instant_login layout, whose root is a ConstraintLayout, to typed fields for
 * five of its child views. Both inflate methods lead into bind, which fetches the views in a fixed
 * order and stops at the first one that is absent. An instance therefore only exists when every
 * field is set, and getRoot hands back the same ConstraintLayout that bind received.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewInstantLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView avatar;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final MaterialTextView basicInfoLabel;

  @NonNull
  public final GradientButton loginButton;

  @NonNull
  public final MaterialCardView loginWithDifferentAccountButton;

  private SubViewInstantLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView avatar, @NonNull ImageFilterView avatarImage,
      @NonNull MaterialTextView basicInfoLabel, @NonNull GradientButton loginButton,
      @NonNull MaterialCardView loginWithDifferentAccountButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarImage = avatarImage;
    this.basicInfoLabel = basicInfoLabel;
    this.loginButton = loginButton;
    this.loginWithDifferentAccountButton = loginWithDifferentAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewInstantLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewInstantLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here so that inflate returns the layout's own root; the parent still
    // supplies layout params. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_instant_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewInstantLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order avatar, avatarImage, basicInfoLabel, loginButton,
    // loginWithDifferentAccountButton. Each lookup after the first missing view is skipped.
    missingId: {
      id = R.id.avatar;
      MaterialCardView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.basicInfoLabel;
      MaterialTextView basicInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLabel == null) {
        break missingId;
      }

      id = R.id.loginButton;
      // findChildViewById is generic, so if the view with this id is not a GradientButton, the
      // assignment throws ClassCastException instead of yielding null.
      GradientButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginWithDifferentAccountButton;
      MaterialCardView loginWithDifferentAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithDifferentAccountButton == null) {
        break missingId;
      }

      return new SubViewInstantLoginBinding((ConstraintLayout) rootView, avatar, avatarImage,
          basicInfoLabel, loginButton, loginWithDifferentAccountButton);
    }
    // For example, a layout missing only loginButton leaves id at R.id.loginButton.
    // getResourceName then gives its full name, of the form package:id/loginButton, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
