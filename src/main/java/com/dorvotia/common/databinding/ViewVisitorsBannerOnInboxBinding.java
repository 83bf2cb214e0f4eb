/*
 * Binds the view_visitors_banner_on_inbox layout to eleven typed child views under a
 * ConstraintLayout root: cards, labels, a nested layout and two image views. Callers inflate
 * through either inflate method or hand an existing root to bind. Both routes meet in bind, which
 * looks up every child in declaration order and builds the holder only when all eleven are found.
 * A missing child stops the lookups at that point and raises NullPointerException naming its
 * resource id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewVisitorsBannerOnInboxBinding implements ViewBinding {
  /**
   * The outermost view; getRoot returns it, and it is never one of the eleven child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final MaterialCardView bannerCard;

  /**
   * A ConstraintLayout found by id beneath the root, so it is a separate object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final MaterialCardView discountCard;

  @NonNull
  public final MaterialTextView discountLabel;

  @NonNull
  public final MaterialCardView newVisitorsBadge;

  @NonNull
  public final AppTextView newVisitorsCountLabel;

  @NonNull
  public final AppTextView visitorsBannerSubtitle;

  @NonNull
  public final AppTextView visitorsBannerTitle;

  /**
   * A plain ImageView kept apart from avatar. Both ids must exist in the layout, or bind throws.
   */
  @NonNull
  public final ImageView visitorsBannerAvatar;

  private ViewVisitorsBannerOnInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull MaterialCardView avatarCard,
      @NonNull MaterialCardView bannerCard, @NonNull ConstraintLayout bannerLayout,
      @NonNull MaterialCardView discountCard, @NonNull MaterialTextView discountLabel,
      @NonNull MaterialCardView newVisitorsBadge, @NonNull AppTextView newVisitorsCountLabel,
      @NonNull AppTextView visitorsBannerSubtitle, @NonNull AppTextView visitorsBannerTitle, @NonNull ImageView visitorsBannerAvatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.bannerCard = bannerCard;
    this.bannerLayout = bannerLayout;
    this.discountCard = discountCard;
    this.discountLabel = discountLabel;
    this.newVisitorsBadge = newVisitorsBadge;
    this.newVisitorsCountLabel = newVisitorsCountLabel;
    this.visitorsBannerSubtitle = visitorsBannerSubtitle;
    this.visitorsBannerTitle = visitorsBannerTitle;
    this.visitorsBannerAvatar = visitorsBannerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitorsBannerOnInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitorsBannerOnInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below rather than by the inflater. The parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_visitors_banner_on_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisitorsBannerOnInboxBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw can name whichever one failed.
    int id;
    // Each null result breaks to the code after this block. Only a full run of lookups reaches the
    // return inside it.
    missingId: {
      id = R.id.avatar;
      // The lookup's return type is inferred from this variable. A view with this id but of
      // another class fails here with ClassCastException, not with the missing-view error.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarCard;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.bannerCard;
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.discountCard;
      MaterialCardView discountCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCard == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      MaterialTextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      // newVisitorsBadge and newVisitorsCountLabel are separate required views, a card and a text
      // view, so removing either from the layout breaks binding.
      id = R.id.newVisitorsBadge;
      MaterialCardView newVisitorsBadge = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsBadge == null) {
        break missingId;
      }

      id = R.id.newVisitorsCountLabel;
      AppTextView newVisitorsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsCountLabel == null) {
        break missingId;
      }

      id = R.id.visitorsBannerSubtitle;
      AppTextView visitorsBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (visitorsBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.visitorsBannerTitle;
      AppTextView visitorsBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitorsBannerTitle == null) {
        break missingId;
      }

      id = R.id.visitorsBannerAvatar;
      ImageView visitorsBannerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (visitorsBannerAvatar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. The argument order must follow the
      // constructor, whose neighbouring MaterialCardView and AppTextView parameters would still
      // compile if swapped.
      return new ViewVisitorsBannerOnInboxBinding((ConstraintLayout) rootView, avatar, avatarCard,
          bannerCard, bannerLayout, discountCard, discountLabel, newVisitorsBadge,
          newVisitorsCountLabel, visitorsBannerSubtitle, visitorsBannerTitle, visitorsBannerAvatar);
    }
    // For example, if only visitorsBannerAvatar is missing, id still holds
    // R.id.visitorsBannerAvatar and the message ends in :id/visitorsBannerAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
