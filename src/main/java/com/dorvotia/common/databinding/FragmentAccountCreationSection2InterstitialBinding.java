/*
 * Gives typed access to the second section interstitial screen, whose view set matches the first
 * and third: root ConstraintLayout, call-to-action button, logo, media3 PlayerView and title
 * label, with only the inflated layout resource differing. Each inflate overload builds the tree
 * and delegates to bind, which returns an instance only when all four children exist.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationSection2InterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialTextView titleLabel;

  private FragmentAccountCreationSection2InterstitialBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull ImageView logo, @NonNull PlayerView playerView, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.logo = logo;
    this.playerView = playerView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationSection2InterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params declared on the root element are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationSection2InterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater compute LayoutParams for the root. Attachment,
    // when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_creation_section2_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationSection2InterstitialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        // A missing PlayerView ends binding just like a missing button; no child is optional in
        // this layout.
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if bind is handed a tree
      // whose root is some other view type.
      return new FragmentAccountCreationSection2InterstitialBinding((ConstraintLayout) rootView, ctaButton, logo, playerView, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
