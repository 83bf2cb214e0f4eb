/*
 * Binds the horizontal three-option paywall carousel layout, holding typed references to its root
 * and twelve child views. These are a back button, a pager with a radio-group page indicator,
 * header and footer text, a popular hint, a continue button, and three custom radio buttons inside
 * a card with a custom indicator. inflate passes the new view to bind, which checks every required
 * ID in turn. bind constructs the immutable binding only when all twelve exist and otherwise
 * throws an exception naming the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.feature_paywall.views.tri_carousel.horizontal.PaywallTriHorizontalRadioButton;
import com.dorvotia.common.feature_paywall.views.tri_carousel.horizontal.PaywallTriHorizontalRadioIndicator;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTriCarouselHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialTextView bottomLabel;

  /**
   * A plain RadioGroup held apart from carouselPager; nothing in this class links the two, so
   * paging them together is left to the caller.
   */
  @NonNull
  public final RadioGroup carouselPageIndicator;

  @NonNull
  public final ViewPager2 carouselPager;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * The three period buttons are separate fields, and nothing here groups them, so their exclusive
   * selection is not enforced by this binding.
   */
  @NonNull
  public final PaywallTriHorizontalRadioButton oneMonthRadioButton;

  @NonNull
  public final PaywallTriHorizontalRadioButton oneYearRadioButton;

  @NonNull
  public final MaterialTextView popularHint;

  @NonNull
  public final PaywallTriHorizontalRadioButton threeMonthRadioButton;

  @NonNull
  public final MaterialCardView triOptions;

  @NonNull
  public final PaywallTriHorizontalRadioIndicator triOptionsIndicator;

  /**
   * Private, so only bind, after finding all twelve views, can create an instance.
   */
  private FragmentTriCarouselHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialTextView bottomLabel,
      @NonNull RadioGroup carouselPageIndicator, @NonNull ViewPager2 carouselPager,
      @NonNull GradientButton continueButton, @NonNull MaterialTextView headerText,
      @NonNull PaywallTriHorizontalRadioButton oneMonthRadioButton,
      @NonNull PaywallTriHorizontalRadioButton oneYearRadioButton,
      @NonNull MaterialTextView popularHint,
      @NonNull PaywallTriHorizontalRadioButton threeMonthRadioButton,
      @NonNull MaterialCardView triOptions,
      @NonNull PaywallTriHorizontalRadioIndicator triOptionsIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLabel = bottomLabel;
    this.carouselPageIndicator = carouselPageIndicator;
    this.carouselPager = carouselPager;
    this.continueButton = continueButton;
    this.headerText = headerText;
    this.oneMonthRadioButton = oneMonthRadioButton;
    this.oneYearRadioButton = oneYearRadioButton;
    this.popularHint = popularHint;
    this.threeMonthRadioButton = threeMonthRadioButton;
    this.triOptions = triOptions;
    this.triOptionsIndicator = triOptionsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTriCarouselHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no LayoutParams from a parent; prefer the
    // three-argument form inside a fragment's onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTriCarouselHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root; with true it would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_tri_carousel_horizontal, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriCarouselHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The camelCase IDs are looked up in field order, stopping at the first miss, and each is
    // stored in id before the search. If only triOptionsIndicator is missing, the eleven earlier
    // lookups all succeed and the message names triOptionsIndicator. The vertical binding uses
    // several of the same ID names, but each search covers only the root passed in, so the layouts
    // do not interfere.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      MaterialTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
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

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.oneMonthRadioButton;
      PaywallTriHorizontalRadioButton oneMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthRadioButton == null) {
        break missingId;
      }

      id = R.id.oneYearRadioButton;
      PaywallTriHorizontalRadioButton oneYearRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRadioButton == null) {
        break missingId;
      }

      id = R.id.popularHint;
      MaterialTextView popularHint = ViewBindings.findChildViewById(rootView, id);
      if (popularHint == null) {
        break missingId;
      }

      id = R.id.threeMonthRadioButton;
      PaywallTriHorizontalRadioButton threeMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthRadioButton == null) {
        break missingId;
      }

      id = R.id.triOptions;
      MaterialCardView triOptions = ViewBindings.findChildViewById(rootView, id);
      if (triOptions == null) {
        break missingId;
      }

      id = R.id.triOptionsIndicator;
      PaywallTriHorizontalRadioIndicator triOptionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (triOptionsIndicator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentTriCarouselHorizontalBinding((ConstraintLayout) rootView, backButton,
          bottomLabel, carouselPageIndicator, carouselPager, continueButton, headerText,
          oneMonthRadioButton, oneYearRadioButton, popularHint, threeMonthRadioButton, triOptions,
          triOptionsIndicator);
    }
    // Resolves the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps callers from ever holding a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
