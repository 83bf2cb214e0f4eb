/*
 * Gives typed access to the nine required child views of the banner_new_visitors_on_inbox layout,
 * so callers use fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * resolves every child once in a fixed order and either builds the holder or throws, naming the
 * first ID it could not find. All references are final, so a binding stays tied to the one view
 * tree bind received, which getRoot returns.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BannerNewVisitorsOnInboxBinding implements ViewBinding {
  /**
   * Private and read through getRoot; typed ConstraintLayout because bind casts the passed root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final MaterialCardView discountCard;

  @NonNull
  public final MaterialTextView discountLabel;

  @NonNull
  public final MaterialCardView newVisitorsCard;

  @NonNull
  public final AppTextView newVisitorsCountLabel;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private so instances come only from bind, after every lookup has returned a non-null view.
   */
  private BannerNewVisitorsOnInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull MaterialCardView avatarCard,
      @NonNull MaterialCardView bannerCard, @NonNull MaterialCardView discountCard,
      @NonNull MaterialTextView discountLabel, @NonNull MaterialCardView newVisitorsCard,
      @NonNull AppTextView newVisitorsCountLabel, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.bannerCard = bannerCard;
    this.discountCard = discountCard;
    this.discountLabel = discountLabel;
    this.newVisitorsCard = newVisitorsCard;
    this.newVisitorsCountLabel = newVisitorsCountLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BannerNewVisitorsOnInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerNewVisitorsOnInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent supply the root's layout params, while
    // the call returns the inflated root itself rather than the parent. Attaching happens only
    // through the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_new_visitors_on_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerNewVisitorsOnInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // failed and skips the remaining checks.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.newVisitorsCard;
      MaterialCardView newVisitorsCard = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsCard == null) {
        break missingId;
      }

      id = R.id.newVisitorsCountLabel;
      AppTextView newVisitorsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsCountLabel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast assumes rootView is the layout's
      // ConstraintLayout root.
      return new BannerNewVisitorsOnInboxBinding((ConstraintLayout) rootView, avatar, avatarCard,
          bannerCard, discountCard, discountLabel, newVisitorsCard, newVisitorsCountLabel,
          subtitle, title);
    }
    // Example: if avatar and avatarCard are found but bannerCard is not, id is R.id.bannerCard and
    // the message ends with its full resource name, in the form package:id/bannerCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
