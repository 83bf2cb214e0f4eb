/*
 * Binds the vw_profile layout, a MaterialCardView root, to twenty-eight public fields. They
 * include masks, flippers, guidelines and six bindings for included sub-layouts. bind resolves
 * every id in a fixed order. For each included sub-layout it immediately calls that layout's own
 * bind on the found view, so anything such a call throws happens before later top-level ids are
 * checked. The holder is built only after every lookup succeeds. profileCard is not looked up: it
 * is the root itself. Both inflate methods finish in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_profile_card_view.ActionStatusView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VwProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in profileCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView actionFromProfileCard;

  @NonNull
  public final AppTextView actionFromProfileLabel;

  @NonNull
  public final ActionStatusView actionStatusView;

  /**
   * Holds the binding of the included sub-layout rather than its root view; the view itself is
   * that binding's getRoot.
   */
  @NonNull
  public final BannerDiscountPicksBinding discountBanner;

  @NonNull
  public final View downActionMask;

  /**
   * gh1 and gh2 are required lookups like any other field, so removing either Guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final AppTextView justJoinedTagOnProfileCard;

  /**
   * A ConstraintLayout found beneath the root, so it is a different object from rootView and
   * profileCard.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Built by VwOutOfPicksBannerBinding.bind, so the included view must be a MaterialCardView
   * holding outOfLikesButton and outOfLikesLabel.
   */
  @NonNull
  public final VwOutOfPicksBannerBinding outOfLikesBanner;

  @NonNull
  public final View profileBottomMask;

  /**
   * The same object as rootView, because bind assigns it by casting the root. getRoot and
   * profileCard are therefore interchangeable.
   */
  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final VwProfileInfoOnFirstPageBinding profileInfoOnFirstPage;

  @NonNull
  public final VwProfileInfoOnLastPageBinding profileInfoOnLastPage;

  @NonNull
  public final View profileLastPageMask;

  @NonNull
  public final RadioGroup profilePageIndicator;

  @NonNull
  public final View profileTopMask;

  @NonNull
  public final ViewFlipper profileViewFlipper;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final ViewFlipper topBannerViewFlipper;

  @NonNull
  public final ImageView unicornBadge;

  @NonNull
  public final View upActionMask;

  @NonNull
  public final AppTextView verifiedTag;

  @NonNull
  public final MaterialTextView profileActionStatus;

  @NonNull
  public final MaterialCardView profileActionStatusCard;

  /**
   * Held alongside profileInfoOnFirstPage, not instead of it. The layout must include both
   * first-page variants and both last-page variants for bind to succeed.
   */
  @NonNull
  public final VwProfileInfoOnFirstPageWithBioBinding profileInfoOnFirstPageWithBio;

  @NonNull
  public final VwProfileInfoOnLastPageWithoutBioBinding profileInfoOnLastPageWithoutBio;

  @NonNull
  public final ImageView statusIcon;

  /**
   * The parameter order must match the single call in bind. Many neighbouring parameters share a
   * type (View, MaterialCardView, AppTextView, ViewFlipper, ImageView), so a swapped argument
   * still compiles but wires a field to the wrong view.
   */
  private VwProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView actionFromProfileCard,
      @NonNull AppTextView actionFromProfileLabel, @NonNull ActionStatusView actionStatusView,
      @NonNull BannerDiscountPicksBinding discountBanner, @NonNull View downActionMask,
      @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull AppTextView justJoinedTagOnProfileCard, @NonNull ConstraintLayout layout,
      @NonNull VwOutOfPicksBannerBinding outOfLikesBanner, @NonNull View profileBottomMask,
      @NonNull MaterialCardView profileCard,
      @NonNull VwProfileInfoOnFirstPageBinding profileInfoOnFirstPage,
      @NonNull VwProfileInfoOnLastPageBinding profileInfoOnLastPage,
      @NonNull View profileLastPageMask, @NonNull RadioGroup profilePageIndicator,
      @NonNull View profileTopMask, @NonNull ViewFlipper profileViewFlipper,
      @NonNull ImageView reportButton, @NonNull ViewFlipper topBannerViewFlipper,
      @NonNull ImageView unicornBadge, @NonNull View upActionMask,
      @NonNull AppTextView verifiedTag, @NonNull MaterialTextView profileActionStatus, @NonNull MaterialCardView profileActionStatusCard, @NonNull VwProfileInfoOnFirstPageWithBioBinding profileInfoOnFirstPageWithBio, @NonNull VwProfileInfoOnLastPageWithoutBioBinding profileInfoOnLastPageWithoutBio, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionFromProfileCard = actionFromProfileCard;
    this.actionFromProfileLabel = actionFromProfileLabel;
    this.actionStatusView = actionStatusView;
    this.discountBanner = discountBanner;
    this.downActionMask = downActionMask;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.justJoinedTagOnProfileCard = justJoinedTagOnProfileCard;
    this.layout = layout;
    this.outOfLikesBanner = outOfLikesBanner;
    this.profileBottomMask = profileBottomMask;
    this.profileCard = profileCard;
    this.profileInfoOnFirstPage = profileInfoOnFirstPage;
    this.profileInfoOnLastPage = profileInfoOnLastPage;
    this.profileLastPageMask = profileLastPageMask;
    this.profilePageIndicator = profilePageIndicator;
    this.profileTopMask = profileTopMask;
    this.profileViewFlipper = profileViewFlipper;
    this.reportButton = reportButton;
    this.topBannerViewFlipper = topBannerViewFlipper;
    this.unicornBadge = unicornBadge;
    this.upActionMask = upActionMask;
    this.verifiedTag = verifiedTag;
    this.profileActionStatus = profileActionStatus;
    this.profileActionStatusCard = profileActionStatusCard;
    this.profileInfoOnFirstPageWithBio = profileInfoOnFirstPageWithBio;
    this.profileInfoOnLastPageWithoutBio = profileInfoOnLastPageWithoutBio;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VwProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes stay unresolved until the card is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vw_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwProfileBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, which the throw reports after a break.
    int id;
    // Any failed lookup breaks to the code after this block. The return is reached only when all
    // lookups and nested binds have completed.
    missingId: {
      id = R.id.actionFromProfileCard;
      MaterialCardView actionFromProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (actionFromProfileCard == null) {
        break missingId;
      }

      id = R.id.actionFromProfileLabel;
      AppTextView actionFromProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionFromProfileLabel == null) {
        break missingId;
      }

      id = R.id.actionStatusView;
      ActionStatusView actionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusView == null) {
        break missingId;
      }

      id = R.id.discountBanner;
      // Found as a plain View because only its id is known here; the typed binding is made from it
      // on the next step.
      View discountBanner = ViewBindings.findChildViewById(rootView, id);
      if (discountBanner == null) {
        break missingId;
      }
      // Runs the nested bind at once, before downActionMask and every later id are checked, so
      // anything this call throws comes before a missing top-level view is reported.
      BannerDiscountPicksBinding discountBannerBinding = BannerDiscountPicksBinding.bind(discountBanner);

      id = R.id.downActionMask;
      View downActionMask = ViewBindings.findChildViewById(rootView, id);
      if (downActionMask == null) {
        break missingId;
      }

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

      id = R.id.justJoinedTagOnProfileCard;
      AppTextView justJoinedTagOnProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (justJoinedTagOnProfileCard == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.outOfLikesBanner;
      View outOfLikesBanner = ViewBindings.findChildViewById(rootView, id);
      if (outOfLikesBanner == null) {
        break missingId;
      }
      // This nested bind throws its own missing-view error. For example, if the included banner
      // lacks outOfLikesLabel, the message ends in :id/outOfLikesLabel rather than naming
      // outOfLikesBanner.
      VwOutOfPicksBannerBinding outOfLikesBannerBinding = VwOutOfPicksBannerBinding.bind(outOfLikesBanner);

      id = R.id.profileBottomMask;
      View profileBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomMask == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, since findChildViewById searches only
      // beneath the root. A root that is not a MaterialCardView throws ClassCastException here,
      // before the remaining lookups.
      MaterialCardView profileCard = (MaterialCardView) rootView;

      id = R.id.profileInfoOnFirstPage;
      View profileInfoOnFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoOnFirstPage == null) {
        break missingId;
      }
      // Like the other nested binds, this runs before the last-page lookups below, so its failures
      // surface first.
      VwProfileInfoOnFirstPageBinding profileInfoOnFirstPageBinding = VwProfileInfoOnFirstPageBinding.bind(profileInfoOnFirstPage);

      id = R.id.profileInfoOnLastPage;
      View profileInfoOnLastPage = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoOnLastPage == null) {
        break missingId;
      }
      VwProfileInfoOnLastPageBinding profileInfoOnLastPageBinding = VwProfileInfoOnLastPageBinding.bind(profileInfoOnLastPage);

      id = R.id.profileLastPageMask;
      View profileLastPageMask = ViewBindings.findChildViewById(rootView, id);
      if (profileLastPageMask == null) {
        break missingId;
      }

      id = R.id.profilePageIndicator;
      RadioGroup profilePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profilePageIndicator == null) {
        break missingId;
      }

      id = R.id.profileTopMask;
      View profileTopMask = ViewBindings.findChildViewById(rootView, id);
      if (profileTopMask == null) {
        break missingId;
      }

      id = R.id.profileViewFlipper;
      ViewFlipper profileViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (profileViewFlipper == null) {
        break missingId;
      }

      id = R.id.reportButton;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.topBannerViewFlipper;
      ViewFlipper topBannerViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (topBannerViewFlipper == null) {
        break missingId;
      }

      id = R.id.unicornBadge;
      ImageView unicornBadge = ViewBindings.findChildViewById(rootView, id);
      if (unicornBadge == null) {
        break missingId;
      }

      id = R.id.upActionMask;
      View upActionMask = ViewBindings.findChildViewById(rootView, id);
      if (upActionMask == null) {
        break missingId;
      }

      id = R.id.verifiedTag;
      AppTextView verifiedTag = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTag == null) {
        break missingId;
      }

      id = R.id.profileActionStatus;
      MaterialTextView profileActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileActionStatus == null) {
        break missingId;
      }

      id = R.id.profileActionStatusCard;
      MaterialCardView profileActionStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (profileActionStatusCard == null) {
        break missingId;
      }

      // The with-bio and without-bio variants are bound in addition to the plain first-page and
      // last-page bindings, so all four included sub-layouts are required.
      id = R.id.profileInfoOnFirstPageWithBio;
      View profileInfoOnFirstPageWithBio = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoOnFirstPageWithBio == null) {
        break missingId;
      }
      VwProfileInfoOnFirstPageWithBioBinding binding_profileInfoOnFirstPageWithBio = VwProfileInfoOnFirstPageWithBioBinding.bind(profileInfoOnFirstPageWithBio);

      id = R.id.profileInfoOnLastPageWithoutBio;
      View profileInfoOnLastPageWithoutBio = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoOnLastPageWithoutBio == null) {
        break missingId;
      }
      VwProfileInfoOnLastPageWithoutBioBinding binding_profileInfoOnLastPageWithoutBio = VwProfileInfoOnLastPageWithoutBioBinding.bind(profileInfoOnLastPageWithoutBio);

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // profileCard and the first argument are the same object. Every argument must sit in the
      // constructor's position for that field, as described at the constructor.
      return new VwProfileBinding((MaterialCardView) rootView, actionFromProfileCard,
          actionFromProfileLabel, actionStatusView, discountBannerBinding, downActionMask, gh1, gh2,
          justJoinedTagOnProfileCard, layout, outOfLikesBannerBinding, profileBottomMask,
          profileCard, profileInfoOnFirstPageBinding, profileInfoOnLastPageBinding,
          profileLastPageMask, profilePageIndicator, profileTopMask, profileViewFlipper,
          reportButton, topBannerViewFlipper, unicornBadge, upActionMask, verifiedTag, profileActionStatus, profileActionStatusCard, binding_profileInfoOnFirstPageWithBio, binding_profileInfoOnLastPageWithoutBio, statusIcon);
    }
    // For example, if every lookup up to statusIcon succeeds and statusIcon is missing, id still
    // holds R.id.statusIcon and the message ends in :id/statusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
