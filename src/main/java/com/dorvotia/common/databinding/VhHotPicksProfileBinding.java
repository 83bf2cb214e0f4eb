/*
 * Wraps the vh_hot_picks_profile layout, whose root view is itself a
 * HotPicksCarouselProfileCardView. bind casts that one root into both rootView and
 * profileCardView, so the two fields name the same object and no lookup by ID takes place. Both
 * inflate overloads end in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.dorvotia.common.component_profile_card_view.card_view.HotPicksCarouselProfileCardView;

public final class VhHotPicksProfileBinding implements ViewBinding {
  @NonNull
  private final HotPicksCarouselProfileCardView rootView;

  /**
   * This is the same instance that getRoot returns; it is set from the root cast, not found by ID.
   */
  @NonNull
  public final HotPicksCarouselProfileCardView profileCardView;

  private VhHotPicksProfileBinding(@NonNull HotPicksCarouselProfileCardView rootView,
      @NonNull HotPicksCarouselProfileCardView profileCardView) {
    this.rootView = rootView;
    this.profileCardView = profileCardView;
  }

  @Override
  @NonNull
  public HotPicksCarouselProfileCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHotPicksProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHotPicksProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card view; a non-null parent only supplies layout
    // parameters, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.vh_hot_picks_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHotPicksProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    HotPicksCarouselProfileCardView profileCardView = (HotPicksCarouselProfileCardView) rootView;

    return new VhHotPicksProfileBinding((HotPicksCarouselProfileCardView) rootView,
        profileCardView);
  }
}
