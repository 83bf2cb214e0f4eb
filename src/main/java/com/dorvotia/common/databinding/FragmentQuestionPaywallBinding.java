/*
 * Binds the views of the question-paywall layout to typed final fields so callers can reach each
 * one without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass a view tree they already have straight to bind. bind
 * looks up every expected child by resource ID in a fixed order and stops at the first one it
 * cannot find, turning that ID into a resource name for the exception message. Only when all forty
 * lookups succeed does it call the private constructor, so a binding object never holds a null
 * child view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so shared code can get the root through getRoot; the public fields are
 * the only handles to the children, and being final they keep pointing at the views found when
 * bind ran.
 */
public final class FragmentQuestionPaywallBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever view it is given to ConstraintLayout, so binding a
   * root of another type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RadioGroup carouselPageIndicator;

  /**
   * The pager and the page indicator are two separate views and nothing here links them; keeping
   * the indicator in step with the pager's page is left to the caller.
   */
  @NonNull
  public final ViewPager2 carouselPager;

  /**
   * gh1 through gh9, gv1 and gv2 hold Guideline views that are looked up and required like every
   * other child, so removing one from the layout makes bind throw even if no code reads that
   * field.
   */
  @NonNull
  public final Guideline gh1;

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
  public final Guideline gh7;

  @NonNull
  public final Guideline gh8;

  @NonNull
  public final Guideline gh9;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final MaterialTextView highlightText;

  /**
   * The fields from highlightTierBg to highlightTierPrice form a group of eight views, and the
   * left and right groups below repeat the same eight suffixes: Bg, Card, Icon, IconPortrait,
   * Mask, Period, PeriodShort and Price.
   */
  @NonNull
  public final ImageView highlightTierBg;

  @NonNull
  public final MaterialCardView highlightTierCard;

  @NonNull
  public final ImageView highlightTierIcon;

  @NonNull
  public final ImageView highlightTierIconPortrait;

  @NonNull
  public final ImageView highlightTierMask;

  @NonNull
  public final MaterialTextView highlightTierPeriod;

  @NonNull
  public final MaterialTextView highlightTierPeriodShort;

  @NonNull
  public final MaterialTextView highlightTierPrice;

  @NonNull
  public final ImageView leftTierBg;

  @NonNull
  public final MaterialCardView leftTierCard;

  @NonNull
  public final ImageView leftTierIcon;

  @NonNull
  public final ImageView leftTierIconPortrait;

  @NonNull
  public final ImageView leftTierMask;

  @NonNull
  public final MaterialTextView leftTierPeriod;

  @NonNull
  public final MaterialTextView leftTierPeriodShort;

  @NonNull
  public final MaterialTextView leftTierPrice;

  @NonNull
  public final ImageView rightTierBg;

  @NonNull
  public final MaterialCardView rightTierCard;

  @NonNull
  public final ImageView rightTierIcon;

  @NonNull
  public final ImageView rightTierIconPortrait;

  @NonNull
  public final ImageView rightTierMask;

  @NonNull
  public final MaterialTextView rightTierPeriod;

  @NonNull
  public final MaterialTextView rightTierPeriodShort;

  @NonNull
  public final MaterialTextView rightTierPrice;

  @NonNull
  public final MaterialTextView titleText;

  private FragmentQuestionPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RadioGroup carouselPageIndicator,
      @NonNull ViewPager2 carouselPager, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull Guideline gh3, @NonNull Guideline gh4, @NonNull Guideline gh5,
      @NonNull Guideline gh6, @NonNull Guideline gh7, @NonNull Guideline gh8,
      @NonNull Guideline gh9, @NonNull Guideline gv1, @NonNull Guideline gv2,
      @NonNull MaterialTextView highlightText, @NonNull ImageView highlightTierBg,
      @NonNull MaterialCardView highlightTierCard, @NonNull ImageView highlightTierIcon,
      @NonNull ImageView highlightTierIconPortrait, @NonNull ImageView highlightTierMask,
      @NonNull MaterialTextView highlightTierPeriod,
      @NonNull MaterialTextView highlightTierPeriodShort,
      @NonNull MaterialTextView highlightTierPrice, @NonNull ImageView leftTierBg,
      @NonNull MaterialCardView leftTierCard, @NonNull ImageView leftTierIcon,
      @NonNull ImageView leftTierIconPortrait, @NonNull ImageView leftTierMask,
      @NonNull MaterialTextView leftTierPeriod, @NonNull MaterialTextView leftTierPeriodShort,
      @NonNull MaterialTextView leftTierPrice, @NonNull ImageView rightTierBg,
      @NonNull MaterialCardView rightTierCard, @NonNull ImageView rightTierIcon,
      @NonNull ImageView rightTierIconPortrait, @NonNull ImageView rightTierMask,
      @NonNull MaterialTextView rightTierPeriod, @NonNull MaterialTextView rightTierPeriodShort,
      @NonNull MaterialTextView rightTierPrice, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.carouselPageIndicator = carouselPageIndicator;
    this.carouselPager = carouselPager;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gh7 = gh7;
    this.gh8 = gh8;
    this.gh9 = gh9;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.highlightText = highlightText;
    this.highlightTierBg = highlightTierBg;
    this.highlightTierCard = highlightTierCard;
    this.highlightTierIcon = highlightTierIcon;
    this.highlightTierIconPortrait = highlightTierIconPortrait;
    this.highlightTierMask = highlightTierMask;
    this.highlightTierPeriod = highlightTierPeriod;
    this.highlightTierPeriodShort = highlightTierPeriodShort;
    this.highlightTierPrice = highlightTierPrice;
    this.leftTierBg = leftTierBg;
    this.leftTierCard = leftTierCard;
    this.leftTierIcon = leftTierIcon;
    this.leftTierIconPortrait = leftTierIconPortrait;
    this.leftTierMask = leftTierMask;
    this.leftTierPeriod = leftTierPeriod;
    this.leftTierPeriodShort = leftTierPeriodShort;
    this.leftTierPrice = leftTierPrice;
    this.rightTierBg = rightTierBg;
    this.rightTierCard = rightTierCard;
    this.rightTierIcon = rightTierIcon;
    this.rightTierIconPortrait = rightTierIconPortrait;
    this.rightTierMask = rightTierMask;
    this.rightTierPeriod = rightTierPeriod;
    this.rightTierPeriodShort = rightTierPeriodShort;
    this.rightTierPrice = rightTierPrice;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters written on the layout's root tag are not
    // applied and the result is left detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type;
    // attaching is always left to the explicit addView below, so the view returned here is the
    // layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.fragment_question_paywall, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block is left only by a break or by the return at its end, so reaching the code
    // after it means the current value of id belongs to a view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one is named; with both gh3 and titleText gone, for example, the
      // message names gh3.
      id = R.id.backButton;
      // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so this first
      // lookup fails and the exception names backButton instead of the cast further down failing.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.carouselPageIndicator;
      RadioGroup carouselPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselPageIndicator == null) {
        break missingId;
      }

      id = R.id.carouselPager;
      ViewPager2 carouselPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselPager == null) {
        break missingId;
      }

      // findChildViewById searches only the views below rootView, so an ID placed on the root
      // itself does not count as found.
      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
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

      id = R.id.gh7;
      Guideline gh7 = ViewBindings.findChildViewById(rootView, id);
      if (gh7 == null) {
        break missingId;
      }

      id = R.id.gh8;
      Guideline gh8 = ViewBindings.findChildViewById(rootView, id);
      if (gh8 == null) {
        break missingId;
      }

      id = R.id.gh9;
      Guideline gh9 = ViewBindings.findChildViewById(rootView, id);
      if (gh9 == null) {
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
      // The view's type comes from the declared type of the local variable; a view that has this
      // ID but another class fails with ClassCastException at this assignment, not with the
      // missing-view message.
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

      id = R.id.highlightTierIconPortrait;
      ImageView highlightTierIconPortrait = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierIconPortrait == null) {
        break missingId;
      }

      id = R.id.highlightTierMask;
      ImageView highlightTierMask = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierMask == null) {
        break missingId;
      }

      id = R.id.highlightTierPeriod;
      MaterialTextView highlightTierPeriod = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierPeriod == null) {
        break missingId;
      }

      id = R.id.highlightTierPeriodShort;
      MaterialTextView highlightTierPeriodShort = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierPeriodShort == null) {
        break missingId;
      }

      id = R.id.highlightTierPrice;
      MaterialTextView highlightTierPrice = ViewBindings.findChildViewById(rootView, id);
      if (highlightTierPrice == null) {
        break missingId;
      }

      // The left group is looked up after the whole highlight group, so a view missing from both
      // is reported from the highlight group first.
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

      id = R.id.leftTierIconPortrait;
      ImageView leftTierIconPortrait = ViewBindings.findChildViewById(rootView, id);
      if (leftTierIconPortrait == null) {
        break missingId;
      }

      id = R.id.leftTierMask;
      ImageView leftTierMask = ViewBindings.findChildViewById(rootView, id);
      if (leftTierMask == null) {
        break missingId;
      }

      id = R.id.leftTierPeriod;
      MaterialTextView leftTierPeriod = ViewBindings.findChildViewById(rootView, id);
      if (leftTierPeriod == null) {
        break missingId;
      }

      id = R.id.leftTierPeriodShort;
      MaterialTextView leftTierPeriodShort = ViewBindings.findChildViewById(rootView, id);
      if (leftTierPeriodShort == null) {
        break missingId;
      }

      id = R.id.leftTierPrice;
      MaterialTextView leftTierPrice = ViewBindings.findChildViewById(rootView, id);
      if (leftTierPrice == null) {
        break missingId;
      }

      // The right group repeats the same eight lookups as the left and highlight groups, in the
      // same suffix order.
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

      id = R.id.rightTierIconPortrait;
      ImageView rightTierIconPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rightTierIconPortrait == null) {
        break missingId;
      }

      id = R.id.rightTierMask;
      ImageView rightTierMask = ViewBindings.findChildViewById(rootView, id);
      if (rightTierMask == null) {
        break missingId;
      }

      id = R.id.rightTierPeriod;
      MaterialTextView rightTierPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rightTierPeriod == null) {
        break missingId;
      }

      id = R.id.rightTierPeriodShort;
      MaterialTextView rightTierPeriodShort = ViewBindings.findChildViewById(rootView, id);
      if (rightTierPeriodShort == null) {
        break missingId;
      }

      id = R.id.rightTierPrice;
      MaterialTextView rightTierPrice = ViewBindings.findChildViewById(rootView, id);
      if (rightTierPrice == null) {
        break missingId;
      }

      // titleText is checked last, so its absence is reported only when all thirty-nine other
      // views exist.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all forty lookups have returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here even though every child was found.
      return new FragmentQuestionPaywallBinding((ConstraintLayout) rootView, backButton,
          carouselPageIndicator, carouselPager, gh1, gh2, gh3, gh4, gh5, gh6, gh7, gh8, gh9, gv1,
          gv2, highlightText, highlightTierBg, highlightTierCard, highlightTierIcon,
          highlightTierIconPortrait, highlightTierMask, highlightTierPeriod,
          highlightTierPeriodShort, highlightTierPrice, leftTierBg, leftTierCard, leftTierIcon,
          leftTierIconPortrait, leftTierMask, leftTierPeriod, leftTierPeriodShort, leftTierPrice,
          rightTierBg, rightTierCard, rightTierIcon, rightTierIconPortrait, rightTierMask,
          rightTierPeriod, rightTierPeriodShort, rightTierPrice, titleText);
    }
    // getResourceName turns the saved ID into its full name of the form package:id/entry, and that
    // name is appended to the message of the NullPointerException thrown for the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
