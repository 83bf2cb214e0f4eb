/*
 * Binds a promotion banner card: a MaterialCardView root holding arrow, cloud and star images, two
 * AppTextView labels and a user photo. inflate builds the tree from its layout resource, and bind
 * finds eight children by id before calling the private constructor. Every public field is
 * therefore non-null in a returned binding. The cardViewPromoSuperchargeBanner field is the root
 * itself, so changing it changes the same view getRoot returns.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSuperchargePromotionBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Alias of rootView: the constructor receives the cast root twice, once as the root and once
   * here.
   */
  @NonNull
  public final MaterialCardView cardViewPromoSuperchargeBanner;

  @NonNull
  public final ImageView imgOneCloud;

  @NonNull
  public final ImageView imgTwoClouds;

  @NonNull
  public final ImageView leftStar;

  @NonNull
  public final ImageView rightStar;

  @NonNull
  public final AppTextView textBoostProfileDescription;

  @NonNull
  public final AppTextView textBoostProfileTitle;

  @NonNull
  public final ShapeableImageView userPhotoImage;

  private ViewSuperchargePromotionBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowImage, @NonNull MaterialCardView cardViewPromoSuperchargeBanner,
      @NonNull ImageView imgOneCloud, @NonNull ImageView imgTwoClouds, @NonNull ImageView leftStar,
      @NonNull ImageView rightStar, @NonNull AppTextView textBoostProfileDescription,
      @NonNull AppTextView textBoostProfileTitle, @NonNull ShapeableImageView userPhotoImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardViewPromoSuperchargeBanner = cardViewPromoSuperchargeBanner;
    this.imgOneCloud = imgOneCloud;
    this.imgTwoClouds = imgTwoClouds;
    this.leftStar = leftStar;
    this.rightStar = rightStar;
    this.textBoostProfileDescription = textBoostProfileDescription;
    this.textBoostProfileTitle = textBoostProfileTitle;
    this.userPhotoImage = userPhotoImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperchargePromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperchargePromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it; addView below then attaches it when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_supercharge_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperchargePromotionBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so breaking out of this block
    // leaves the id of the first view that could not be found.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // No search and no id assignment here, so a missing id is never blamed on this field; a root
      // that is not a MaterialCardView throws ClassCastException instead.
      MaterialCardView cardViewPromoSuperchargeBanner = (MaterialCardView) rootView;

      id = R.id.imgOneCloud;
      ImageView imgOneCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgOneCloud == null) {
        break missingId;
      }

      id = R.id.imgTwoClouds;
      ImageView imgTwoClouds = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoClouds == null) {
        break missingId;
      }

      id = R.id.leftStar;
      ImageView leftStar = ViewBindings.findChildViewById(rootView, id);
      if (leftStar == null) {
        break missingId;
      }

      id = R.id.rightStar;
      ImageView rightStar = ViewBindings.findChildViewById(rootView, id);
      if (rightStar == null) {
        break missingId;
      }

      id = R.id.textBoostProfileDescription;
      AppTextView textBoostProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBoostProfileDescription == null) {
        break missingId;
      }

      id = R.id.textBoostProfileTitle;
      AppTextView textBoostProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBoostProfileTitle == null) {
        break missingId;
      }

      id = R.id.userPhotoImage;
      ShapeableImageView userPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ViewSuperchargePromotionBannerBinding((MaterialCardView) rootView, arrowImage,
          cardViewPromoSuperchargeBanner, imgOneCloud, imgTwoClouds, leftStar, rightStar,
          textBoostProfileDescription, textBoostProfileTitle, userPhotoImage);
    }
    // Example: with leftStar and userPhotoImage both absent, the sequence breaks at leftStar, so
    // only leftStar's resource name appears in the message and userPhotoImage is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
