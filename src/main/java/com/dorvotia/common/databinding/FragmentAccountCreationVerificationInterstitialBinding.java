/*
 * Binds the fragment_account_creation_verification_interstitial layout: a call-to-action button, a
 * logo, a media3 PlayerView and a title layout, all held as final typed fields. inflate turns the
 * layout into views and passes the root to bind, which looks the four views up in a fixed order
 * and stops at the first one absent. The binding holds no player or listeners; callers attach
 * those to playerView and ctaButton themselves.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountCreationVerificationInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final ImageView logo;

  /**
   * A media3 PlayerView; this class never sets a player on it, so that is left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  private FragmentAccountCreationVerificationInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull ImageView logo, @NonNull PlayerView playerView,
      @NonNull LinearLayoutCompat titleLayout) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.logo = logo;
    this.playerView = playerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationVerificationInterstitialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationVerificationInterstitialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflated root is returned rather than parent;
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_creation_verification_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationVerificationInterstitialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run ctaButton, logo, playerView, titleLayout. If logo is missing, id still holds
    // R.id.logo when the break leaves the block, so the message names logo and playerView is never
    // searched.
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
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException follows.
      return new FragmentAccountCreationVerificationInterstitialBinding((ConstraintLayout) rootView,
          ctaButton, logo, playerView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
