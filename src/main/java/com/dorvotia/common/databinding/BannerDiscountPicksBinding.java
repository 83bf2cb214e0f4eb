/*
 * Binds the banner_discount_picks layout, whose ConstraintLayout root holds two MaterialTextView
 * labels, bannerTextLabel and getDiscountLabel. Both inflate overloads end in bind, which looks
 * the labels up in that order and throws naming the first one absent, so a built instance always
 * holds both.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class BannerDiscountPicksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bannerTextLabel;

  @NonNull
  public final MaterialTextView getDiscountLabel;

  /**
   * Both labels share the MaterialTextView type, so swapping the two arguments would still
   * compile; bind passes them in declaration order.
   */
  private BannerDiscountPicksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bannerTextLabel, @NonNull MaterialTextView getDiscountLabel) {
    this.rootView = rootView;
    this.bannerTextLabel = bannerTextLabel;
    this.getDiscountLabel = getDiscountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDiscountPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDiscountPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_discount_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDiscountPicksBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bannerTextLabel;
      // Found among rootView's descendants; the root view itself is not matched even if it carries
      // this id.
      MaterialTextView bannerTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextLabel == null) {
        break missingId;
      }

      id = R.id.getDiscountLabel;
      MaterialTextView getDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (getDiscountLabel == null) {
        break missingId;
      }

      return new BannerDiscountPicksBinding((ConstraintLayout) rootView, bannerTextLabel,
          getDiscountLabel);
    }
    // Reached only through a break; for a layout lacking getDiscountLabel, id holds that id after
    // bannerTextLabel was found, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
