/*
 * Holds typed references to the views of the fragment_video_paywall layout, so callers never look
 * them up by ID themselves. Both inflate methods build the view tree and pass it to bind. bind
 * finds twelve required children under a ConstraintLayout root and gives them to the private
 * constructor. bind can also be called on a tree that is already inflated. Every field is final
 * and set once, so an instance always points at the exact tree it was bound to.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.VideoView;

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

public final class FragmentVideoPaywallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialTextView bottomLabel;

  @NonNull
  public final RadioGroup carouselPageIndicator;

  @NonNull
  public final ViewPager2 carouselPager;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this ID in the layout.
   */
  @NonNull
  public final View mask;

  /**
   * The three option buttons share one custom type and differ only by ID, so swapping IDs in the
   * layout would swap which field points at which button without any error.
   */
  @NonNull
  public final PaywallTriVerticalRadioButton oneMonthRadioButton;

  @NonNull
  public final PaywallTriVerticalRadioButton oneYearRadioButton;

  @NonNull
  public final PaywallTriVerticalRadioButton threeMonthRadioButton;

  @NonNull
  public final LinearLayoutCompat triOptions;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentVideoPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialTextView bottomLabel,
      @NonNull RadioGroup carouselPageIndicator, @NonNull ViewPager2 carouselPager,
      @NonNull GradientButton continueButton, @NonNull MaterialTextView headerText,
      @NonNull View mask, @NonNull PaywallTriVerticalRadioButton oneMonthRadioButton,
      @NonNull PaywallTriVerticalRadioButton oneYearRadioButton,
      @NonNull PaywallTriVerticalRadioButton threeMonthRadioButton,
      @NonNull LinearLayoutCompat triOptions, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLabel = bottomLabel;
    this.carouselPageIndicator = carouselPageIndicator;
    this.carouselPager = carouselPager;
    this.continueButton = continueButton;
    this.headerText = headerText;
    this.mask = mask;
    this.oneMonthRadioButton = oneMonthRadioButton;
    this.oneYearRadioButton = oneYearRadioButton;
    this.threeMonthRadioButton = threeMonthRadioButton;
    this.triOptions = triOptions;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so the root's
    // layout params are created from it. Attaching is done by hand below. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPaywallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any break jumps past the return to the error code below, and id still holds the ID that
    // failed. For example, if headerText is absent, the first five lookups succeed and id is
    // R.id.headerText at the break. mask through videoView are then never searched.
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

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. That check happens only after all twelve children have been found.
      return new FragmentVideoPaywallBinding((ConstraintLayout) rootView, backButton, bottomLabel,
          carouselPageIndicator, carouselPager, continueButton, headerText, mask,
          oneMonthRadioButton, oneYearRadioButton, threeMonthRadioButton, triOptions, videoView);
    }
    // Reached only through a break. It turns the numeric ID left in id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
