/*
 * Gives typed, non-null access to the views of the fragment_snap_match_landing_v3 layout so
 * callers need no findViewById calls. Both inflate overloads create the layout and pass its root
 * to bind, which looks each id up beneath that root in a fixed order and builds an instance only
 * once all lookups have succeeded. The first id that cannot be found ends the search and is
 * reported by its resource name in a NullPointerException, so a layout lacking any listed view
 * fails at bind time instead of on first use. The view under quotaTooltips is wrapped in its own
 * nested binding rather than stored as a plain view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.component_account_avatar.AccountAvatarView;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, since the constructor is private; each field is final and set
 * once there, so the references never change afterwards and nothing in this class clears them.
 */
public final class FragmentSnapMatchLandingV3Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a layout whose root is
   * another kind of view makes bind throw ClassCastException even after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatar;

  @NonNull
  public final ImageView cloud1Image;

  @NonNull
  public final ImageView cloud2Image;

  @NonNull
  public final ShapeableImageView footerBg;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A Guideline only marks a position that ConstraintLayout constraints attach to and draws
   * nothing, yet bind still requires it to be present like every other field.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The visibility and elevation of a ConstraintLayout Group are applied to each view it
   * references by id, so changing the group's visibility also changes that of its member views.
   */
  @NonNull
  public final Group inboundRequestGroup;

  @NonNull
  public final AppTextView inboundRequestLabel;

  /**
   * Bound without an adapter or layout manager; the list shows nothing until a caller sets both.
   */
  @NonNull
  public final RecyclerView inboundRequestList;

  /**
   * Only the reference is held; this class forwards no lifecycle calls to the MapView, which the
   * Google Maps library expects its host to do.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Declared as plain View, so only general View operations such as visibility, background or
   * click listeners are available without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ShapeableImageView profileAvatar;

  @NonNull
  public final LottieAnimationView profileLottieAnim;

  /**
   * The indicator is neither started nor given a value here; whether it runs as determinate or
   * indeterminate is left to callers.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialCardView quotaCard;

  @NonNull
  public final AppTextView quotaLabel;

  /**
   * Unlike the other fields this holds a nested binding for the view with id quotaTooltips, so
   * that view is reached through the nested object's getRoot and its children through its own
   * fields.
   */
  @NonNull
  public final TooltipsSmQuotaBinding quotaTooltips;

  @NonNull
  public final MaterialTextView quotaTooltipsLegacy;

  @NonNull
  public final Group searchStatusGroup;

  /**
   * Lottie views are located but not played; starting, stopping or changing their animations is
   * left to callers.
   */
  @NonNull
  public final LottieAnimationView searchingLottieAnim;

  @NonNull
  public final ImageView starsImage;

  @NonNull
  public final View startSpinView;

  @NonNull
  public final AppTextView statusDescription;

  @NonNull
  public final AppTextView statusLabel;

  @NonNull
  public final MaterialCardView stopSearchButton;

  @NonNull
  public final LottieAnimationView tapToSearch1LottieAnim;

  @NonNull
  public final LottieAnimationView tapToSearch2LottieAnim;

  /**
   * A ViewFlipper displays one child at a time; this class does not choose which child is shown.
   */
  @NonNull
  public final ViewFlipper tooltipsFlipper;

  @NonNull
  public final MaterialCardView userInfoArea;

  @NonNull
  public final AppTextView userLocationTextView;

  @NonNull
  public final AppTextView userNameTextView;

  @NonNull
  public final Group groupInboundRequest;

  @NonNull
  public final Group groupSearchStatus;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewWeatherCloud1;

  @NonNull
  public final ImageView imageViewWeatherCloud2;

  @NonNull
  public final ImageView imageViewWeatherStars;

  @NonNull
  public final LottieAnimationView lottieAnimSearching;

  @NonNull
  public final LottieAnimationView lottieAnimTapToSearch;

  @NonNull
  public final LottieAnimationView lottieAnimTapToSearch2;

  @NonNull
  public final RecyclerView recyclerViewInboundRequest;

  @NonNull
  public final MaterialTextView textViewHeader;

  @NonNull
  public final MaterialTextView textViewOnlineUsers;

  @NonNull
  public final MaterialTextView textViewQuota;

  @NonNull
  public final MaterialTextView textViewQuotaTooltips;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewStatusDescription;

  @NonNull
  public final View viewStartSpin;

  /**
   * Called only from bind, after every view has been found non-null, and it performs no checks of
   * its own. Arguments are stored into fields purely by position, and many parameters share a
   * type, so a swap between two of them in either the parameter list or the call in bind would
   * still compile while wiring views to the wrong fields.
   */
  private FragmentSnapMatchLandingV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatar, @NonNull ImageView cloud1Image,
      @NonNull ImageView cloud2Image, @NonNull ShapeableImageView footerBg,
      @NonNull ConstraintLayout footerLayout, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull ConstraintLayout header, @NonNull Group inboundRequestGroup,
      @NonNull AppTextView inboundRequestLabel, @NonNull RecyclerView inboundRequestList,
      @NonNull MapView mapView, @NonNull View mask, @NonNull ShapeableImageView profileAvatar,
      @NonNull LottieAnimationView profileLottieAnim, @NonNull LinearProgressIndicator progress,
      @NonNull MaterialCardView quotaCard, @NonNull AppTextView quotaLabel,
      @NonNull TooltipsSmQuotaBinding quotaTooltips, @NonNull MaterialTextView quotaTooltipsLegacy,
      @NonNull Group searchStatusGroup, @NonNull LottieAnimationView searchingLottieAnim,
      @NonNull ImageView starsImage, @NonNull View startSpinView,
      @NonNull AppTextView statusDescription, @NonNull AppTextView statusLabel,
      @NonNull MaterialCardView stopSearchButton,
      @NonNull LottieAnimationView tapToSearch1LottieAnim,
      @NonNull LottieAnimationView tapToSearch2LottieAnim, @NonNull ViewFlipper tooltipsFlipper,
      @NonNull MaterialCardView userInfoArea, @NonNull AppTextView userLocationTextView,
      @NonNull AppTextView userNameTextView, @NonNull Group groupInboundRequest, @NonNull Group groupSearchStatus, @NonNull ShapeableImageView imageViewAvatar, @NonNull ImageView imageViewWeatherCloud1, @NonNull ImageView imageViewWeatherCloud2, @NonNull ImageView imageViewWeatherStars, @NonNull LottieAnimationView lottieAnimSearching, @NonNull LottieAnimationView lottieAnimTapToSearch, @NonNull LottieAnimationView lottieAnimTapToSearch2, @NonNull RecyclerView recyclerViewInboundRequest, @NonNull MaterialTextView textViewHeader, @NonNull MaterialTextView textViewOnlineUsers, @NonNull MaterialTextView textViewQuota, @NonNull MaterialTextView textViewQuotaTooltips, @NonNull MaterialTextView textViewStatus, @NonNull MaterialTextView textViewStatusDescription, @NonNull View viewStartSpin) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.cloud1Image = cloud1Image;
    this.cloud2Image = cloud2Image;
    this.footerBg = footerBg;
    this.footerLayout = footerLayout;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.header = header;
    this.inboundRequestGroup = inboundRequestGroup;
    this.inboundRequestLabel = inboundRequestLabel;
    this.inboundRequestList = inboundRequestList;
    this.mapView = mapView;
    this.mask = mask;
    this.profileAvatar = profileAvatar;
    this.profileLottieAnim = profileLottieAnim;
    this.progress = progress;
    this.quotaCard = quotaCard;
    this.quotaLabel = quotaLabel;
    this.quotaTooltips = quotaTooltips;
    this.quotaTooltipsLegacy = quotaTooltipsLegacy;
    this.searchStatusGroup = searchStatusGroup;
    this.searchingLottieAnim = searchingLottieAnim;
    this.starsImage = starsImage;
    this.startSpinView = startSpinView;
    this.statusDescription = statusDescription;
    this.statusLabel = statusLabel;
    this.stopSearchButton = stopSearchButton;
    this.tapToSearch1LottieAnim = tapToSearch1LottieAnim;
    this.tapToSearch2LottieAnim = tapToSearch2LottieAnim;
    this.tooltipsFlipper = tooltipsFlipper;
    this.userInfoArea = userInfoArea;
    this.userLocationTextView = userLocationTextView;
    this.userNameTextView = userNameTextView;
    this.groupInboundRequest = groupInboundRequest;
    this.groupSearchStatus = groupSearchStatus;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewWeatherCloud1 = imageViewWeatherCloud1;
    this.imageViewWeatherCloud2 = imageViewWeatherCloud2;
    this.imageViewWeatherStars = imageViewWeatherStars;
    this.lottieAnimSearching = lottieAnimSearching;
    this.lottieAnimTapToSearch = lottieAnimTapToSearch;
    this.lottieAnimTapToSearch2 = lottieAnimTapToSearch2;
    this.recyclerViewInboundRequest = recyclerViewInboundRequest;
    this.textViewHeader = textViewHeader;
    this.textViewOnlineUsers = textViewOnlineUsers;
    this.textViewQuota = textViewQuota;
    this.textViewQuotaTooltips = textViewQuotaTooltips;
    this.textViewStatus = textViewStatus;
    this.textViewStatusDescription = textViewStatusDescription;
    this.viewStartSpin = viewStartSpin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view bind received, so after inflate this is the inflated layout root,
    // never the parent passed in.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root tag are ignored because no
   * parent exists to build LayoutParams from them; the root is not attached anywhere.
   */
  @NonNull
  public static FragmentSnapMatchLandingV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since a true value makes this method
   * call addView on it.
   */
  @NonNull
  public static FragmentSnapMatchLandingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent supply
    // LayoutParams, and makes inflate return the inflated root itself rather than parent, which is
    // the view bind has to receive.
    View root = inflater.inflate(R.layout.fragment_snap_match_landing_v3, parent, false);
    if (attachToParent) {
      // Added after inflating, so the root becomes the last child of parent.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if an id is missing the exception leaves the new
    // view already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view that has this layout's structure, so a root obtained
   * elsewhere can be bound without inflating again; it either returns a complete binding or
   * throws.
   */
  @NonNull
  public static FragmentSnapMatchLandingV3Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still holds the id whose
    // view was not found.
    int id;
    // Every break skips the return and falls to the error path after the block; the block only
    // ends normally through that return, so reaching the code below always means a lookup failed.
    missingId: {
      id = R.id.accountAvatar;
      // findChildViewById searches the descendants of rootView, so the root itself never matches;
      // the result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of counting as missing.
      AccountAvatarView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.cloud1Image;
      ImageView cloud1Image = ViewBindings.findChildViewById(rootView, id);
      if (cloud1Image == null) {
        break missingId;
      }

      id = R.id.cloud2Image;
      ImageView cloud2Image = ViewBindings.findChildViewById(rootView, id);
      if (cloud2Image == null) {
        break missingId;
      }

      id = R.id.footerBg;
      ShapeableImageView footerBg = ViewBindings.findChildViewById(rootView, id);
      if (footerBg == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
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

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inboundRequestGroup;
      Group inboundRequestGroup = ViewBindings.findChildViewById(rootView, id);
      if (inboundRequestGroup == null) {
        break missingId;
      }

      id = R.id.inboundRequestLabel;
      AppTextView inboundRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (inboundRequestLabel == null) {
        break missingId;
      }

      id = R.id.inboundRequestList;
      RecyclerView inboundRequestList = ViewBindings.findChildViewById(rootView, id);
      if (inboundRequestList == null) {
        break missingId;
      }

      // Only locates the MapView; no MapView method is called during binding.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ShapeableImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileLottieAnim;
      LottieAnimationView profileLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (profileLottieAnim == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quotaCard;
      MaterialCardView quotaCard = ViewBindings.findChildViewById(rootView, id);
      if (quotaCard == null) {
        break missingId;
      }

      id = R.id.quotaLabel;
      AppTextView quotaLabel = ViewBindings.findChildViewById(rootView, id);
      if (quotaLabel == null) {
        break missingId;
      }

      id = R.id.quotaTooltips;
      // Fetched as a plain View because it goes straight into TooltipsSmQuotaBinding.bind; if that
      // nested call throws for one of its own missing children, its exception leaves this method
      // in place of the message built below.
      View quotaTooltips = ViewBindings.findChildViewById(rootView, id);
      if (quotaTooltips == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a missing child inside the
      // tooltip view is reported ahead of any missing id further down this list.
      TooltipsSmQuotaBinding binding_quotaTooltips = TooltipsSmQuotaBinding.bind(quotaTooltips);

      id = R.id.quotaTooltipsLegacy;
      MaterialTextView quotaTooltipsLegacy = ViewBindings.findChildViewById(rootView, id);
      if (quotaTooltipsLegacy == null) {
        break missingId;
      }

      id = R.id.searchStatusGroup;
      Group searchStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchStatusGroup == null) {
        break missingId;
      }

      id = R.id.searchingLottieAnim;
      LottieAnimationView searchingLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (searchingLottieAnim == null) {
        break missingId;
      }

      id = R.id.starsImage;
      ImageView starsImage = ViewBindings.findChildViewById(rootView, id);
      if (starsImage == null) {
        break missingId;
      }

      id = R.id.startSpinView;
      View startSpinView = ViewBindings.findChildViewById(rootView, id);
      if (startSpinView == null) {
        break missingId;
      }

      id = R.id.statusDescription;
      AppTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.stopSearchButton;
      MaterialCardView stopSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (stopSearchButton == null) {
        break missingId;
      }

      id = R.id.tapToSearch1LottieAnim;
      LottieAnimationView tapToSearch1LottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (tapToSearch1LottieAnim == null) {
        break missingId;
      }

      id = R.id.tapToSearch2LottieAnim;
      LottieAnimationView tapToSearch2LottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (tapToSearch2LottieAnim == null) {
        break missingId;
      }

      id = R.id.tooltipsFlipper;
      ViewFlipper tooltipsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsFlipper == null) {
        break missingId;
      }

      id = R.id.userInfoArea;
      MaterialCardView userInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (userInfoArea == null) {
        break missingId;
      }

      id = R.id.userLocationTextView;
      AppTextView userLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order; since the first failure ends the search,
      // a layout missing several ids reports only the earliest of them here, and restoring it can
      // expose the next.
      id = R.id.groupInboundRequest;
      Group groupInboundRequest = ViewBindings.findChildViewById(rootView, id);
      if (groupInboundRequest == null) {
        break missingId;
      }

      id = R.id.groupSearchStatus;
      Group groupSearchStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchStatus == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ShapeableImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewWeatherCloud1;
      ImageView imageViewWeatherCloud1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWeatherCloud1 == null) {
        break missingId;
      }

      id = R.id.imageViewWeatherCloud2;
      ImageView imageViewWeatherCloud2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWeatherCloud2 == null) {
        break missingId;
      }

      id = R.id.imageViewWeatherStars;
      ImageView imageViewWeatherStars = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWeatherStars == null) {
        break missingId;
      }

      id = R.id.lottieAnimSearching;
      LottieAnimationView lottieAnimSearching = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimSearching == null) {
        break missingId;
      }

      id = R.id.lottieAnimTapToSearch;
      LottieAnimationView lottieAnimTapToSearch = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimTapToSearch == null) {
        break missingId;
      }

      id = R.id.lottieAnimTapToSearch2;
      LottieAnimationView lottieAnimTapToSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimTapToSearch2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewInboundRequest;
      RecyclerView recyclerViewInboundRequest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInboundRequest == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      MaterialTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewOnlineUsers;
      MaterialTextView textViewOnlineUsers = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlineUsers == null) {
        break missingId;
      }

      id = R.id.textViewQuota;
      MaterialTextView textViewQuota = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuota == null) {
        break missingId;
      }

      id = R.id.textViewQuotaTooltips;
      MaterialTextView textViewQuotaTooltips = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuotaTooltips == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewStatusDescription;
      MaterialTextView textViewStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusDescription == null) {
        break missingId;
      }

      id = R.id.viewStartSpin;
      View viewStartSpin = ViewBindings.findChildViewById(rootView, id);
      if (viewStartSpin == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; binding_quotaTooltips is passed in the
      // quotaTooltips position, so that field gets the nested binding and not the raw view.
      return new FragmentSnapMatchLandingV3Binding((ConstraintLayout) rootView, accountAvatar,
          cloud1Image, cloud2Image, footerBg, footerLayout, gh1, gh2, header, inboundRequestGroup,
          inboundRequestLabel, inboundRequestList, mapView, mask, profileAvatar, profileLottieAnim,
          progress, quotaCard, quotaLabel, binding_quotaTooltips, quotaTooltipsLegacy,
          searchStatusGroup, searchingLottieAnim, starsImage, startSpinView, statusDescription,
          statusLabel, stopSearchButton, tapToSearch1LottieAnim, tapToSearch2LottieAnim,
          tooltipsFlipper, userInfoArea, userLocationTextView, userNameTextView, groupInboundRequest, groupSearchStatus, imageViewAvatar, imageViewWeatherCloud1, imageViewWeatherCloud2, imageViewWeatherStars, lottieAnimSearching, lottieAnimTapToSearch, lottieAnimTapToSearch2, recyclerViewInboundRequest, textViewHeader, textViewOnlineUsers, textViewQuota, textViewQuotaTooltips, textViewStatus, textViewStatusDescription, viewStartSpin);
    }
    // getResourceName gives the full name of the id in the form package:type/entry, so the message
    // names the missing view instead of showing a bare integer; this local is a String and is
    // separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
