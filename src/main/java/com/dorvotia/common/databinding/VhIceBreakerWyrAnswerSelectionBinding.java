/*
 * Holds typed references for the vh_ice_breaker_wyr_answer_selection layout: its root
 * MaterialCardView, a title image, three buttons and a tooltip text. bind takes the card directly
 * from the root, then looks up the other five children by ID in order and throws on the first
 * missing one. Both inflate overloads end in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhIceBreakerWyrAnswerSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, so getRoot and card refer to one view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView gameTitleImg;

  @NonNull
  public final MaterialButton option1Button;

  @NonNull
  public final MaterialButton option2Button;

  @NonNull
  public final MaterialButton shuffleButton;

  @NonNull
  public final MaterialTextView shuffleTooltips;

  private VhIceBreakerWyrAnswerSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView gameTitleImg,
      @NonNull MaterialButton option1Button, @NonNull MaterialButton option2Button,
      @NonNull MaterialButton shuffleButton, @NonNull MaterialTextView shuffleTooltips) {
    this.rootView = rootView;
    this.card = card;
    this.gameTitleImg = gameTitleImg;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.shuffleButton = shuffleButton;
    this.shuffleTooltips = shuffleTooltips;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIceBreakerWyrAnswerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIceBreakerWyrAnswerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card itself. Any attaching is done by addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.vh_ice_breaker_wyr_answer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIceBreakerWyrAnswerSelectionBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its ID.
    int id;
    missingId: {
      // The card is the root cast rather than a lookup, so it cannot be reported missing. A root
      // of another class throws ClassCastException here, before any ID is assigned.
      MaterialCardView card = (MaterialCardView) rootView;

      // From here, id tracks the current lookup so that a break reports it. For example, a missing
      // option2Button leaves R.id.option2Button in id, and shuffleButton and shuffleTooltips are
      // never searched.
      id = R.id.gameTitleImg;
      ImageView gameTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleImg == null) {
        break missingId;
      }

      id = R.id.option1Button;
      MaterialButton option1Button = ViewBindings.findChildViewById(rootView, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.option2Button;
      MaterialButton option2Button = ViewBindings.findChildViewById(rootView, id);
      if (option2Button == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      MaterialButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.shuffleTooltips;
      MaterialTextView shuffleTooltips = ViewBindings.findChildViewById(rootView, id);
      if (shuffleTooltips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast again here for the private
      // rootView field.
      return new VhIceBreakerWyrAnswerSelectionBinding((MaterialCardView) rootView, card,
          gameTitleImg, option1Button, option2Button, shuffleButton, shuffleTooltips);
    }
    // getResourceName turns the numeric ID into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
