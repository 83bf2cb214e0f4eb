/*
 * Binds the modal_out_of_picks layout to its FrameLayout root and six views: a card, a
 * ViewFlipper, an image, a LinearLayoutCompat and two confirm buttons of different types. bind
 * requires all six and checks them in declaration order, so the holder only exists when the layout
 * contains each of them. Both inflate paths inflate the layout detached, optionally add it to the
 * parent, then bind it.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ModalOutOfPicksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Held alongside positiveButton; both are required, so the layout must contain the two buttons
   * together.
   */
  @NonNull
  public final GradientButton positiveButtonLegacy;

  private ModalOutOfPicksBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ViewFlipper flipper, @NonNull ImageView image,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton positiveButton,
      @NonNull GradientButton positiveButtonLegacy) {
    this.rootView = rootView;
    this.card = card;
    this.flipper = flipper;
    this.image = image;
    this.layout = layout;
    this.positiveButton = positiveButton;
    this.positiveButtonLegacy = positiveButtonLegacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalOutOfPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalOutOfPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the explicit addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.modal_out_of_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalOutOfPicksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id.layout is a single constant shared with any other layout that uses the same id name;
      // this lookup only searches within this rootView.
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Checked last, so it is reported only if the other five views were all found.
      id = R.id.positiveButtonLegacy;
      GradientButton positiveButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLegacy == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and it happens only after every lookup has passed.
      return new ModalOutOfPicksBinding((FrameLayout) rootView, card, flipper, image, layout,
          positiveButton, positiveButtonLegacy);
    }
    // getResourceName gives the full resource name for the id that broke the block, for example
    // the one for card when the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
