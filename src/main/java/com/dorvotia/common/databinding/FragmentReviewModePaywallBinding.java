/*
 * Binds the review-mode paywall layout to typed fields, so callers reach its views without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which resolves each child view
 * by id and passes them all to the private constructor. Every field is final and set once, so a
 * binding either holds a full set of non-null views or is never created. If any id is absent, bind
 * throws instead of returning, and the error names the first id it failed to find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, since the constructor is private. Each instance is tied to one
 * inflated view tree and keeps references to those views for as long as it lives.
 */
public final class FragmentReviewModePaywallBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It must be a ConstraintLayout, because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * The guideline fields gh1 through gh6, gh10, gv1 and gv2 are looked up like any other view, so
   * each one must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh10;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gh3;

  @NonNull
  public final Guideline gh4;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gh6;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final MaterialTextView highlightText;

  /**
   * The highlight, left and right tiers each have the same five views: a card, a background image,
   * an icon, a price text and a period text.
   */
  @NonNull
  public final ImageView highlightTierBg;

  @NonNull
  public final MaterialCardView highlightTierCard;

  @NonNull
  public final ImageView highlightTierIcon;

  @NonNull
  public final MaterialTextView highlightTierPeriod;

  @NonNull
  public final MaterialTextView highlightTierPrice;

  @NonNull
  public final MaterialTextView hintLabel;

  @NonNull
  public final ImageView leftTierBg;

  @NonNull
  public final MaterialCardView leftTierCard;

  @NonNull
  public final ImageView leftTierIcon;

  @NonNull
  public final MaterialTextView leftTierPeriod;

  @NonNull
  public final MaterialTextView leftTierPrice;

  @NonNull
  public final ImageView rightTierBg;

  @NonNull
  public final MaterialCardView rightTierCard;

  @NonNull
  public final ImageView rightTierIcon;

  @NonNull
  public final MaterialTextView rightTierPeriod;

  @NonNull
  public final MaterialTextView rightTierPrice;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only bind calls this, and only after checking that every argument is non-null. It stores the
   * references as given.
   */
  private FragmentReviewModePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull Guideline gh1, @NonNull Guideline gh10,
      @NonNull Guideline gh2, @NonNull Guideline gh3, @NonNull Guideline gh4,
      @NonNull Guideline gh5, @NonNull Guideline gh6, @NonNull Guideline gv1,
      @NonNull Guideline gv2, @NonNull MaterialTextView highlightText,
      @NonNull ImageView highlightTierBg, @NonNull MaterialCardView highlightTierCard,
      @NonNull ImageView highlightTierIcon, @NonNull MaterialTextView highlightTierPeriod,
      @NonNull MaterialTextView highlightTierPrice, @NonNull MaterialTextView hintLabel,
      @NonNull ImageView leftTierBg, @NonNull MaterialCardView leftTierCard,
      @NonNull ImageView leftTierIcon, @NonNull MaterialTextView leftTierPeriod,
      @NonNull MaterialTextView leftTierPrice, @NonNull ImageView rightTierBg,
      @NonNull MaterialCardView rightTierCard, @NonNull ImageView rightTierIcon,
      @NonNull MaterialTextView rightTierPeriod, @NonNull MaterialTextView rightTierPrice,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.gh1 = gh1;
    this.gh10 = gh10;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.highlightText = highlightText;
    this.highlightTierBg = highlightTierBg;
    this.highlightTierCard = highlightTierCard;
    this.highlightTierIcon = highlightTierIcon;
    this.highlightTierPeriod = highlightTierPeriod;
    this.highlightTierPrice = highlightTierPrice;
    this.hintLabel = hintLabel;
    this.leftTierBg = leftTierBg;
    this.leftTierCard = leftTierCard;
    this.leftTierIcon = leftTierIcon;
    this.leftTierPeriod = leftTierPeriod;
    this.leftTierPrice = leftTierPrice;
    this.rightTierBg = rightTierBg;
    this.rightTierCard = rightTierCard;
    this.rightTierIcon = rightTierIcon;
    this.rightTierPeriod = rightTierPeriod;
    this.rightTierPrice = rightTierPrice;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
  }

  /**
   * Returns the same object that was passed to bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentReviewModePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it never attaches the view itself. A non-null parent still
   * supplies layout params for the root, and attachment, when requested, happens through an
   * explicit addView before binding.
   */
  @NonNull
  public static FragmentReviewModePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_mode_paywall, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each view by id among rootView's descendants in a fixed order, and the first miss
   * skips the constructor call. For example, if backButton is found but gh1 is not, id is left at
   * R.id.gh1 and the lookups after it are never tried.
   */
  @NonNull
  public static FragmentReviewModePaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block acts as a forward jump: break missingId lands on the error path below with
    // id still holding the failed lookup's id.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's children and their subtrees, but not the root
      // itself. It returns null rather than throwing when nothing matches.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh10;
      Guideline gh10 = ViewBindings.findChildViewById(rootView, id);
      if (gh10 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gh3;
      Guideline gh3 = ViewBindings.findChildViewById(rootView, id);
      if (gh3 == null) {
        break missingId;
      }

      id = R.id.gh4;
      Guideline gh4 = ViewBindings.findChildViewById(rootView, id);
      if (gh4 == null) {
        break missingId;
      }

      id = R.id.gh5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gh6;
      Guideline gh6 = ViewBindings.findChildViewById(rootView, id);
      if (gh6 == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.highlightText;
      MaterialTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.highlightTierBg;
      ImageView highlightTierBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierBg == null) {
        break missingId;
      }

      id = R.id.highlightTierCard;
      MaterialCardView highlightTierCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierCard == null) {
        break missingId;
      }

      id = R.id.highlightTierIcon;
      ImageView highlightTierIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierIcon == null) {
        break missingId;
      }

      id = R.id.highlightTierPeriod;
      MaterialTextView highlightTierPeriod = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierPeriod == null) {
        break missingId;
      }

      id = R.id.highlightTierPrice;
      MaterialTextView highlightTierPrice = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierPrice == null) {
        break missingId;
      }

      id = R.id.hintLabel;
      MaterialTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.leftTierBg;
      ImageView leftTierBg = ViewBindings.findChildViewById(rootView, id);
      if (leftTierBg == null) {
        break missingId;
      }

      id = R.id.leftTierCard;
      MaterialCardView leftTierCard = ViewBindings.findChildViewById(rootView, id);
      if (leftTierCard == null) {
        break missingId;
      }

      id = R.id.leftTierIcon;
      ImageView leftTierIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftTierIcon == null) {
        break missingId;
      }

      id = R.id.leftTierPeriod;
      MaterialTextView leftTierPeriod = ViewBindings.findChildViewById(rootView, id);
      if (leftTierPeriod == null) {
        break missingId;
      }

      id = R.id.leftTierPrice;
      MaterialTextView leftTierPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftTierPrice == null) {
        break missingId;
      }

      id = R.id.rightTierBg;
      ImageView rightTierBg = ViewBindings.findChildViewById(rootView, id);
      if (rightTierBg == null) {
        break missingId;
      }

      id = R.id.rightTierCard;
      MaterialCardView rightTierCard = ViewBindings.findChildViewById(rootView, id);
      if (rightTierCard == null) {
        break missingId;
      }

      id = R.id.rightTierIcon;
      ImageView rightTierIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTierIcon == null) {
        break missingId;
      }

      id = R.id.rightTierPeriod;
      MaterialTextView rightTierPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rightTierPeriod == null) {
        break missingId;
      }

      id = R.id.rightTierPrice;
      MaterialTextView rightTierPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightTierPrice == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and by then every lookup has already run.
      return new FragmentReviewModePaywallBinding((ConstraintLayout) rootView, backButton, gh1,
          gh10, gh2, gh3, gh4, gh5, gh6, gv1, gv2, highlightText, highlightTierBg,
          highlightTierCard, highlightTierIcon, highlightTierPeriod, highlightTierPrice, hintLabel,
          leftTierBg, leftTierCard, leftTierIcon, leftTierPeriod, leftTierPrice, rightTierBg,
          rightTierCard, rightTierIcon, rightTierPeriod, rightTierPrice, subtitleLabel, titleLabel,
          titleText);
    }
    // getResourceName gives the full name in package:type/entry form, which is clearer in a crash
    // log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
