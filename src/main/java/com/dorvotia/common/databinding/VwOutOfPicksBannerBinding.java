/*
 * Binds the vw_out_of_picks_banner layout, a MaterialCardView root holding two AppTextViews,
 * outOfLikesButton and outOfLikesLabel. Besides standalone inflation, VwProfileBinding runs bind
 * on the view it finds under the id outOfLikesBanner. That included view must therefore be a
 * MaterialCardView containing both children.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VwOutOfPicksBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppTextView outOfLikesButton;

  @NonNull
  public final AppTextView outOfLikesLabel;

  private VwOutOfPicksBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppTextView outOfLikesButton, @NonNull AppTextView outOfLikesLabel) {
    this.rootView = rootView;
    this.outOfLikesButton = outOfLikesButton;
    this.outOfLikesLabel = outOfLikesLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VwOutOfPicksBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no LayoutParams come from the layout file's root
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwOutOfPicksBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually afterwards; a true attachToParent with a null parent cannot reach addView.
    View root = inflater.inflate(R.layout.vw_out_of_picks_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwOutOfPicksBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the label, so when both are absent the error names outOfLikesButton.
      id = R.id.outOfLikesButton;
      AppTextView outOfLikesButton = ViewBindings.findChildViewById(rootView, id);
      if (outOfLikesButton == null) {
        break missingId;
      }

      id = R.id.outOfLikesLabel;
      AppTextView outOfLikesLabel = ViewBindings.findChildViewById(rootView, id);
      if (outOfLikesLabel == null) {
        break missingId;
      }

      // The bound view itself must be a MaterialCardView, not merely contain one; otherwise the
      // cast throws.
      return new VwOutOfPicksBannerBinding((MaterialCardView) rootView, outOfLikesButton,
          outOfLikesLabel);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
