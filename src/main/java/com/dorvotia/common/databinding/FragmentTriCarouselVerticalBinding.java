/*
 * Binds the vertical three-option paywall carousel layout, holding typed references to its root
 * and ten child views. These are a back button, a pager with a radio-group page indicator, header
 * and footer text, a continue button, and three vertical radio buttons inside a
 * LinearLayoutCompat. Unlike the horizontal binding, it has no popular hint or options indicator.
 * inflate passes the new view to bind, which checks each ID in order and builds the immutable
 * binding only when every view is found, otherwise throwing with the first missing name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.feature_paywall.views.tri_carousel.vertical.PaywallTriVerticalRadioButton;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTriCarouselVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialTextView bottomLabel;

  /**
   * A plain RadioGroup stored separately from carouselPager; this class does not connect their
   * positions.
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
   * The three period buttons are independent fields, and this binding does nothing to keep only
   * one of them selected.
   */
  @NonNull
  public final PaywallTriVerticalRadioButton oneMonthRadioButton;

  @NonNull
  public final PaywallTriVerticalRadioButton oneYearRadioButton;

  @NonNull
  public final PaywallTriVerticalRadioButton threeMonthRadioButton;

  /**
   * A LinearLayoutCompat here where the horizontal layout uses a card, so code shared between the
   * two bindings cannot treat triOptions as one type.
   */
  @NonNull
  public final LinearLayoutCompat triOptions;

  /**
   * Private, so instances come only from bind once all ten views have been found.
   */
  private FragmentTriCarouselVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialTextView bottomLabel,
      @NonNull RadioGroup carouselPageIndicator, @NonNull ViewPager2 carouselPager,
      @NonNull GradientButton continueButton, @NonNull MaterialTextView headerText,
      @NonNull PaywallTriVerticalRadioButton oneMonthRadioButton,
      @NonNull PaywallTriVerticalRadioButton oneYearRadioButton,
      @NonNull PaywallTriVerticalRadioButton threeMonthRadioButton,
      @NonNull LinearLayoutCompat triOptions) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLabel = bottomLabel;
    this.carouselPageIndicator = carouselPageIndicator;
    this.carouselPager = carouselPager;
    this.continueButton = continueButton;
    this.headerText = headerText;
    this.oneMonthRadioButton = oneMonthRadioButton;
    this.oneYearRadioButton = oneYearRadioButton;
    this.threeMonthRadioButton = threeMonthRadioButton;
    this.triOptions = triOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTriCarouselVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-built LayoutParams; use the other overload
    // when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTriCarouselVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.fragment_tri_carousel_vertical, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTriCarouselVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in field order, each stored in id before its search, and the first miss
    // stops the scan. If carouselPager is absent, only backButton, bottomLabel and
    // carouselPageIndicator are looked up first, and the message names carouselPager.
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
      PaywallTriVerticalRadioButton oneMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthRadioButton == null) {
        break missingId;
      }

      id = R.id.oneYearRadioButton;
      PaywallTriVerticalRadioButton oneYearRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRadioButton == null) {
        break missingId;
      }

      id = R.id.threeMonthRadioButton;
      PaywallTriVerticalRadioButton threeMonthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthRadioButton == null) {
        break missingId;
      }

      id = R.id.triOptions;
      LinearLayoutCompat triOptions = ViewBindings.findChildViewById(rootView, id);
      if (triOptions == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentTriCarouselVerticalBinding((ConstraintLayout) rootView, backButton,
          bottomLabel, carouselPageIndicator, carouselPager, continueButton, headerText,
          oneMonthRadioButton, oneYearRadioButton, threeMonthRadioButton, triOptions);
    }
    // Converts the ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
