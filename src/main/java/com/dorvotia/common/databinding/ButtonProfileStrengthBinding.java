/*
 * Holds typed references for the button_profile_strength layout: a MaterialCardView root with an
 * end icon, two AppTextView labels, and two ImageFilterView layers named progress and progressBg.
 * card is the root view itself rather than a child, so it and getRoot() are one object. bind casts
 * the root, resolves the five child IDs in field order, and builds the holder only when every one
 * is found. Both inflate overloads end in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class ButtonProfileStrengthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Shares its object with rootView; no separate view with a card ID is looked up.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final AppTextView label;

  @NonNull
  public final AppTextView profileStrengthLabel;

  @NonNull
  public final ImageFilterView progress;

  @NonNull
  public final ImageFilterView progressBg;

  private ButtonProfileStrengthBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView endIcon, @NonNull AppTextView label,
      @NonNull AppTextView profileStrengthLabel, @NonNull ImageFilterView progress,
      @NonNull ImageFilterView progressBg) {
    this.rootView = rootView;
    this.card = card;
    this.endIcon = endIcon;
    this.label = label;
    this.profileStrengthLabel = profileStrengthLabel;
    this.progress = progress;
    this.progressBg = progressBg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProfileStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonProfileStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching out of its hands; the optional addView below
    // does it. After that, bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.button_profile_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonProfileStrengthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first: a root that is not a MaterialCardView fails here with
      // ClassCastException, before any child search.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // label and profileStrengthLabel are separate IDs of the same type. Each needs its own view
      // in the layout for bind to succeed.
      id = R.id.profileStrengthLabel;
      AppTextView profileStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileStrengthLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageFilterView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBg;
      ImageFilterView progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      return new ButtonProfileStrengthBinding((MaterialCardView) rootView, card, endIcon, label,
          profileStrengthLabel, progress, progressBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
