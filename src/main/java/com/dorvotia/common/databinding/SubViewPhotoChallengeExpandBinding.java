/*
 * Inflates or wraps the expanded photo challenge layout and hands back typed references to its six
 * required children plus the ConstraintLayout root. Inflate builds the view tree and passes it to
 * bind. Bind looks the children up one at a time in field order, and at the first one that is
 * absent it throws with that view's resource name rather than returning a partial binding. Callers
 * read the public final fields directly, and the references stay fixed for the life of the
 * binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SubViewPhotoChallengeExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView challengeContent;

  @NonNull
  public final MaterialCardView challengeContentCard;

  @NonNull
  public final ImageView pcImage;

  @NonNull
  public final MaterialCardView shuffleButton;

  @NonNull
  public final AppTextView shuffleHint;

  @NonNull
  public final ImageView shuffleIcon;

  /**
   * Private; only bind calls it, and only once all six lookups have returned a view.
   */
  private SubViewPhotoChallengeExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView challengeContent, @NonNull MaterialCardView challengeContentCard,
      @NonNull ImageView pcImage, @NonNull MaterialCardView shuffleButton,
      @NonNull AppTextView shuffleHint, @NonNull ImageView shuffleIcon) {
    this.rootView = rootView;
    this.challengeContent = challengeContent;
    this.challengeContentCard = challengeContentCard;
    this.pcImage = pcImage;
    this.shuffleButton = shuffleButton;
    this.shuffleHint = shuffleHint;
    this.shuffleIcon = shuffleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewPhotoChallengeExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewPhotoChallengeExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params; attach is false so
    // the inflated root, not parent, comes back and is the view handed to bind.
    View root = inflater.inflate(R.layout.sub_view_photo_challenge_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewPhotoChallengeExpandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Id is reassigned before each lookup so that when a break leaves the block it still holds the
    // id that failed; if pcImage and shuffleHint are both absent, the message names pcImage
    // because it is checked first.
    missingId: {
      id = R.id.challengeContent;
      AppTextView challengeContent = ViewBindings.findChildViewById(rootView, id);
      if (challengeContent == null) {
        break missingId;
      }

      id = R.id.challengeContentCard;
      MaterialCardView challengeContentCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeContentCard == null) {
        break missingId;
      }

      id = R.id.pcImage;
      ImageView pcImage = ViewBindings.findChildViewById(rootView, id);
      if (pcImage == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      MaterialCardView shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.shuffleHint;
      AppTextView shuffleHint = ViewBindings.findChildViewById(rootView, id);
      if (shuffleHint == null) {
        break missingId;
      }

      id = R.id.shuffleIcon;
      ImageView shuffleIcon = ViewBindings.findChildViewById(rootView, id);
      if (shuffleIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new SubViewPhotoChallengeExpandBinding((ConstraintLayout) rootView, challengeContent,
          challengeContentCard, pcImage, shuffleButton, shuffleHint, shuffleIcon);
    }
    // getResourceName turns the numeric id into a package:type/entry string ending in, for
    // example, id/shuffleIcon, so the error names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
