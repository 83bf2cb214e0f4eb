/*
 * Binds the vh_game_selection_would_you_rather layout, a ConstraintLayout with two icon text
 * views, an AppTextView description, title and corner images, two background ImageFilterViews and
 * two MaterialButtons. Either inflate overload creates the tree and delegates to bind. bind finds
 * all ten children by ID in a fixed order and constructs the binding only if every one is present.
 * A missing child aborts with an exception naming its resource ID, and a root of the wrong type
 * fails at the cast.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class VhGameSelectionWouldYouRatherBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Together with fireIcon, a MaterialTextView under its own ID. Both are required and are looked
   * up first in bind.
   */
  @NonNull
  public final MaterialTextView cherryIcon;

  @NonNull
  public final MaterialTextView fireIcon;

  @NonNull
  public final AppTextView gameDescription;

  @NonNull
  public final ImageView gameTitleImg;

  @NonNull
  public final ImageFilterView innerBg;

  @NonNull
  public final ImageFilterView outerBg;

  @NonNull
  public final MaterialButton playNowButton;

  /**
   * A second MaterialButton beside playNowButton, bound to a different ID. The layout has to
   * contain both for bind to return.
   */
  @NonNull
  public final MaterialButton buttonPlayNow;

  @NonNull
  public final ImageView imageViewBotRight;

  @NonNull
  public final ImageView imageViewTopLeft;

  private VhGameSelectionWouldYouRatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cherryIcon, @NonNull MaterialTextView fireIcon,
      @NonNull AppTextView gameDescription, @NonNull ImageView gameTitleImg,
      @NonNull ImageFilterView innerBg, @NonNull ImageFilterView outerBg,
      @NonNull MaterialButton playNowButton, @NonNull MaterialButton buttonPlayNow, @NonNull ImageView imageViewBotRight, @NonNull ImageView imageViewTopLeft) {
    this.rootView = rootView;
    this.cherryIcon = cherryIcon;
    this.fireIcon = fireIcon;
    this.gameDescription = gameDescription;
    this.gameTitleImg = gameTitleImg;
    this.innerBg = innerBg;
    this.outerBg = outerBg;
    this.playNowButton = playNowButton;
    this.buttonPlayNow = buttonPlayNow;
    this.imageViewBotRight = imageViewBotRight;
    this.imageViewTopLeft = imageViewTopLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhGameSelectionWouldYouRatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGameSelectionWouldYouRatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. addView below performs the attach, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_game_selection_would_you_rather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGameSelectionWouldYouRatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching. If cherryIcon is present but fireIcon is
    // not, the break leaves id at R.id.fireIcon and the other eight lookups are skipped.
    missingId: {
      id = R.id.cherryIcon;
      MaterialTextView cherryIcon = ViewBindings.findChildViewById(rootView, id);
      if (cherryIcon == null) {
        break missingId;
      }

      id = R.id.fireIcon;
      MaterialTextView fireIcon = ViewBindings.findChildViewById(rootView, id);
      if (fireIcon == null) {
        break missingId;
      }

      id = R.id.gameDescription;
      AppTextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.gameTitleImg;
      ImageView gameTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleImg == null) {
        break missingId;
      }

      id = R.id.innerBg;
      ImageFilterView innerBg = ViewBindings.findChildViewById(rootView, id);
      if (innerBg == null) {
        break missingId;
      }

      id = R.id.outerBg;
      ImageFilterView outerBg = ViewBindings.findChildViewById(rootView, id);
      if (outerBg == null) {
        break missingId;
      }

      id = R.id.playNowButton;
      MaterialButton playNowButton = ViewBindings.findChildViewById(rootView, id);
      if (playNowButton == null) {
        break missingId;
      }

      id = R.id.buttonPlayNow;
      MaterialButton buttonPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayNow == null) {
        break missingId;
      }

      id = R.id.imageViewBotRight;
      ImageView imageViewBotRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBotRight == null) {
        break missingId;
      }

      id = R.id.imageViewTopLeft;
      ImageView imageViewTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopLeft == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout. Otherwise all ten
      // resolved children are passed in constructor order.
      return new VhGameSelectionWouldYouRatherBinding((ConstraintLayout) rootView, cherryIcon,
          fireIcon, gameDescription, gameTitleImg, innerBg, outerBg, playNowButton, buttonPlayNow, imageViewBotRight, imageViewTopLeft);
    }
    // Only the break path arrives here, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
