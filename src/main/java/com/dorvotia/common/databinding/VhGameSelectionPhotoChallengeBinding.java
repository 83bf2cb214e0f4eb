/*
 * Binds the vh_game_selection_photo_challenge layout, a ConstraintLayout with icon text views, an
 * AppTextView description, title and corner images, two background ImageFilterViews and two
 * MaterialButtons. The inflate overloads produce the view tree and call bind. bind resolves all
 * ten children by ID in a fixed order and only then runs the private constructor. Every public
 * field is therefore non-null in any binding that exists. The first child that cannot be found
 * stops the sequence with an exception naming its ID.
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

public final class VhGameSelectionPhotoChallengeBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cameraIcon;

  @NonNull
  public final AppTextView gameDescription;

  @NonNull
  public final ImageView gameTitleImg;

  @NonNull
  public final ImageFilterView innerBg;

  @NonNull
  public final ImageFilterView outerBg;

  /**
   * Two separate button fields exist, playNowButton and buttonPlayNow, each tied to its own ID.
   * Both IDs must resolve for bind to succeed.
   */
  @NonNull
  public final MaterialButton playNowButton;

  @NonNull
  public final MaterialTextView starIcon;

  @NonNull
  public final MaterialButton buttonPlayNow;

  @NonNull
  public final ImageView imageViewBotRight;

  /**
   * Together with imageViewBotRight, a plain ImageView that must be present under its own ID in
   * the layout.
   */
  @NonNull
  public final ImageView imageViewTopLeft;

  private VhGameSelectionPhotoChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cameraIcon, @NonNull AppTextView gameDescription,
      @NonNull ImageView gameTitleImg, @NonNull ImageFilterView innerBg,
      @NonNull ImageFilterView outerBg, @NonNull MaterialButton playNowButton,
      @NonNull MaterialTextView starIcon, @NonNull MaterialButton buttonPlayNow, @NonNull ImageView imageViewBotRight, @NonNull ImageView imageViewTopLeft) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.gameDescription = gameDescription;
    this.gameTitleImg = gameTitleImg;
    this.innerBg = innerBg;
    this.outerBg = outerBg;
    this.playNowButton = playNowButton;
    this.starIcon = starIcon;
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
  public static VhGameSelectionPhotoChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGameSelectionPhotoChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching. Attachment
    // is the separate addView step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_game_selection_photo_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGameSelectionPhotoChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups, each preceded by storing its ID in id. If the first seven resolve but
    // buttonPlayNow does not, id is R.id.buttonPlayNow at the break. imageViewBotRight and
    // imageViewTopLeft are then never searched.
    missingId: {
      id = R.id.cameraIcon;
      MaterialTextView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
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

      id = R.id.starIcon;
      MaterialTextView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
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

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      // Arguments follow constructor order.
      return new VhGameSelectionPhotoChallengeBinding((ConstraintLayout) rootView, cameraIcon,
          gameDescription, gameTitleImg, innerBg, outerBg, playNowButton, starIcon, buttonPlayNow, imageViewBotRight, imageViewTopLeft);
    }
    // Reached only after a break, so the resource name given is that of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
