/*
 * Gives typed access to the views of the fragment_snap_match_quota_warning layout. Either inflate
 * overload creates the layout and passes its root to bind, which checks each required id in order
 * and builds an instance only when all are found; the first missing id is reported by name in a
 * NullPointerException.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentSnapMatchQuotaWarningBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, which throws
   * ClassCastException when the layout's root is another kind of view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView countdown;

  /**
   * Declared as plain View, so only general View operations apply without a cast; like every
   * field, it must exist or bind fails.
   */
  @NonNull
  public final View emptySpace1;

  @NonNull
  public final View emptySpace2;

  /**
   * A ViewFlipper displays one child at a time; which one is shown is left to callers.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ShapeableImageView imageViewIcon;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton paywallButton;

  @NonNull
  public final MaterialButton paywallButtonLegacy;

  /**
   * Stores arguments by position; several share a type, such as the two View and two
   * MaterialButton parameters, so a swapped argument in bind would compile yet bind the wrong
   * view.
   */
  private FragmentSnapMatchQuotaWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppTextView countdown, @NonNull View emptySpace1,
      @NonNull View emptySpace2, @NonNull ViewFlipper flipper,
      @NonNull ShapeableImageView imageViewIcon, @NonNull LinearLayoutCompat layout,
      @NonNull MaterialButton paywallButton, @NonNull MaterialButton paywallButtonLegacy) {
    this.rootView = rootView;
    this.card = card;
    this.countdown = countdown;
    this.emptySpace1 = emptySpace1;
    this.emptySpace2 = emptySpace2;
    this.flipper = flipper;
    this.imageViewIcon = imageViewIcon;
    this.layout = layout;
    this.paywallButton = paywallButton;
    this.paywallButtonLegacy = paywallButtonLegacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the root tag are not applied and the root
   * is left unattached.
   */
  @NonNull
  public static FragmentSnapMatchQuotaWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapMatchQuotaWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of parent; attaching, if asked for,
    // happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_snap_match_quota_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentSnapMatchQuotaWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.countdown;
      AppTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.emptySpace1;
      View emptySpace1 = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace1 == null) {
        break missingId;
      }

      id = R.id.emptySpace2;
      View emptySpace2 = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace2 == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The id here is written with underscores while the field is camel case; the lookup must use
      // this exact R.id name.
      id = R.id.image_view_icon;
      ShapeableImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.paywallButton;
      MaterialButton paywallButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallButton == null) {
        break missingId;
      }

      id = R.id.paywallButtonLegacy;
      MaterialButton paywallButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (paywallButtonLegacy == null) {
        break missingId;
      }

      return new FragmentSnapMatchQuotaWarningBinding((ConstraintLayout) rootView, card, countdown,
          emptySpace1, emptySpace2, flipper, imageViewIcon, layout, paywallButton,
          paywallButtonLegacy);
    }
    // id still holds the last id tried, which getResourceName turns into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
