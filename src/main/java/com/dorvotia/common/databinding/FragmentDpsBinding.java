/*
 * Gives typed access to every child view of the fragment_dps layout, so a fragment can reach each
 * one without repeated id lookups. Callers either call inflate, which inflates the layout and then
 * hands the new root to bind, or call bind directly on a root that is already inflated. bind looks
 * up each required id under the root in a fixed order and wraps four included sub-layouts in their
 * own binding objects. It then passes every result to the private constructor, which only stores
 * references. The first id that resolves to no view stops the process with a NullPointerException
 * naming that id's resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.component_account_avatar.AccountAvatarView;
import com.dorvotia.common.component_dating_action_buttons.DatingActionButtons;
import com.dorvotia.common.feature_paywall.views.SmallPaywallView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientLinearProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one final field per required view. The only way to build an instance is bind, so every
 * field is non-null once construction finishes. No state changes after that, and the binding sets
 * no listeners, adapters or visibility of its own.
 */
public final class FragmentDpsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the View handed to bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatarView;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references rather than drawing
   * content of its own. distanceExpandedFlow at the other location is the same kind of object.
   */
  @NonNull
  public final Flow bottomDistanceExpandedFlow;

  @NonNull
  public final ImageView bottomDistanceExpendedArrow;

  @NonNull
  public final MaterialCardView bottomDistanceExpendedCard;

  /**
   * A ViewFlipper shows one child at a time. Which child is visible is left entirely to the
   * caller; the binding only exposes the reference.
   */
  @NonNull
  public final ViewFlipper content;

  @NonNull
  public final DatingActionButtons datingActionButtons;

  @NonNull
  public final MaterialButton devilButton;

  @NonNull
  public final ImageView devilWarningIcon;

  @NonNull
  public final Flow distanceExpandedFlow;

  @NonNull
  public final ImageView distanceExpendedArrow;

  @NonNull
  public final MaterialCardView distanceExpendedCard;

  @NonNull
  public final ConstraintLayout fadingOnNewFilterStartLayout;

  /**
   * Found by id only. No adapter or layout manager is attached here, so the list shows nothing
   * until the caller supplies them.
   */
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final SmallPaywallView filterPaywall;

  /**
   * A nested binding object rather than a view, built by TutorialFilterBaselineBinding.bind on the
   * included layout's root. The included layout's own children are reached through this object.
   * filterTutorialVariant and the two likes-mission tutorial fields work the same way.
   */
  @NonNull
  public final TutorialFilterBaselineBinding filterTutorialBaseline;

  @NonNull
  public final ViewFlipper filterTutorialContent;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
   * references. Toggling it therefore affects several views at once.
   */
  @NonNull
  public final Group filterTutorialGroup;

  /**
   * Typed as a plain View, so callers get only the base View API without a cast. The same holds
   * for picksLoadingTopMask and picksProfileBlockingActionView.
   */
  @NonNull
  public final View filterTutorialMaskTop;

  @NonNull
  public final TutorialFilterVariantBinding filterTutorialVariant;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout iconsOnNewFilterEnd;

  @NonNull
  public final GradientLinearProgressIndicator likesMissionProgressBar;

  /**
   * The layout carries a second copy of the progress bar, location, preferences and supercharge
   * controls, each with the OnNewFilter suffix. The binding exposes both copies and never chooses
   * between them.
   */
  @NonNull
  public final GradientLinearProgressIndicator likesMissionProgressBarOnNewFilter;

  @NonNull
  public final ViewLikesMissionTutorialBinding likesMissionTutorial;

  @NonNull
  public final TutorialLikesMissionOnNewFilterBinding likesMissionTutorialOnNewFilter;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final MaterialButton locationButtonOnNewFilter;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton outOfLikesButton;

  @NonNull
  public final ConstraintLayout picksLoading;

  @NonNull
  public final MaterialCardView picksLoadingCard;

  @NonNull
  public final DownLoadingView picksLoadingLottie;

  @NonNull
  public final View picksLoadingTopMask;

  @NonNull
  public final View picksProfileBlockingActionView;

  @NonNull
  public final MaterialButton preferencesButton;

  @NonNull
  public final MaterialButton preferencesButtonOnNewFilter;

  /**
   * No adapter is set on this ViewPager2 here. The caller must provide one before any page can
   * appear.
   */
  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final MaterialButton superchargeButton;

  @NonNull
  public final MaterialButton superchargeButtonOnNewFilter;

  @NonNull
  public final DownLoadingView superchargeLoading;

  /**
   * Only bind calls this constructor, after it has checked that every lookup returned non-null.
   * The constructor itself repeats no checks. Arguments are matched by position, so adding a view
   * means keeping this parameter list and the call in bind in the same order.
   */
  private FragmentDpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatarView, @NonNull Flow bottomDistanceExpandedFlow,
      @NonNull ImageView bottomDistanceExpendedArrow,
      @NonNull MaterialCardView bottomDistanceExpendedCard, @NonNull ViewFlipper content,
      @NonNull DatingActionButtons datingActionButtons, @NonNull MaterialButton devilButton,
      @NonNull ImageView devilWarningIcon, @NonNull Flow distanceExpandedFlow,
      @NonNull ImageView distanceExpendedArrow,
      @NonNull MaterialCardView distanceExpendedCard,
      @NonNull ConstraintLayout fadingOnNewFilterStartLayout, @NonNull RecyclerView filterList,
      @NonNull SmallPaywallView filterPaywall,
      @NonNull TutorialFilterBaselineBinding filterTutorialBaseline,
      @NonNull ViewFlipper filterTutorialContent, @NonNull Group filterTutorialGroup,
      @NonNull View filterTutorialMaskTop,
      @NonNull TutorialFilterVariantBinding filterTutorialVariant, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout iconsOnNewFilterEnd,
      @NonNull GradientLinearProgressIndicator likesMissionProgressBar,
      @NonNull GradientLinearProgressIndicator likesMissionProgressBarOnNewFilter,
      @NonNull ViewLikesMissionTutorialBinding likesMissionTutorial,
      @NonNull TutorialLikesMissionOnNewFilterBinding likesMissionTutorialOnNewFilter,
      @NonNull MaterialButton locationButton, @NonNull MaterialButton locationButtonOnNewFilter,
      @NonNull ImageView logoImage, @NonNull MaterialButton outOfLikesButton,
      @NonNull ConstraintLayout picksLoading, @NonNull MaterialCardView picksLoadingCard,
      @NonNull DownLoadingView picksLoadingLottie, @NonNull View picksLoadingTopMask,
      @NonNull View picksProfileBlockingActionView, @NonNull MaterialButton preferencesButton,
      @NonNull MaterialButton preferencesButtonOnNewFilter, @NonNull ViewPager2 profilePager,
      @NonNull MaterialButton superchargeButton,
      @NonNull MaterialButton superchargeButtonOnNewFilter,
      @NonNull DownLoadingView superchargeLoading) {
    // Plain reference stores with no copying or validation. The fields are therefore the exact
    // view objects living in the inflated hierarchy.
    this.rootView = rootView;
    this.accountAvatarView = accountAvatarView;
    this.bottomDistanceExpandedFlow = bottomDistanceExpandedFlow;
    this.bottomDistanceExpendedArrow = bottomDistanceExpendedArrow;
    this.bottomDistanceExpendedCard = bottomDistanceExpendedCard;
    this.content = content;
    this.datingActionButtons = datingActionButtons;
    this.devilButton = devilButton;
    this.devilWarningIcon = devilWarningIcon;
    this.distanceExpandedFlow = distanceExpandedFlow;
    this.distanceExpendedArrow = distanceExpendedArrow;
    this.distanceExpendedCard = distanceExpendedCard;
    this.fadingOnNewFilterStartLayout = fadingOnNewFilterStartLayout;
    this.filterList = filterList;
    this.filterPaywall = filterPaywall;
    this.filterTutorialBaseline = filterTutorialBaseline;
    this.filterTutorialContent = filterTutorialContent;
    this.filterTutorialGroup = filterTutorialGroup;
    this.filterTutorialMaskTop = filterTutorialMaskTop;
    this.filterTutorialVariant = filterTutorialVariant;
    this.header = header;
    this.iconsOnNewFilterEnd = iconsOnNewFilterEnd;
    this.likesMissionProgressBar = likesMissionProgressBar;
    this.likesMissionProgressBarOnNewFilter = likesMissionProgressBarOnNewFilter;
    this.likesMissionTutorial = likesMissionTutorial;
    this.likesMissionTutorialOnNewFilter = likesMissionTutorialOnNewFilter;
    this.locationButton = locationButton;
    this.locationButtonOnNewFilter = locationButtonOnNewFilter;
    this.logoImage = logoImage;
    this.outOfLikesButton = outOfLikesButton;
    this.picksLoading = picksLoading;
    this.picksLoadingCard = picksLoadingCard;
    this.picksLoadingLottie = picksLoadingLottie;
    this.picksLoadingTopMask = picksLoadingTopMask;
    this.picksProfileBlockingActionView = picksProfileBlockingActionView;
    this.preferencesButton = preferencesButton;
    this.preferencesButtonOnNewFilter = preferencesButtonOnNewFilter;
    this.profilePager = profilePager;
    this.superchargeButton = superchargeButton;
    this.superchargeButtonOnNewFilter = superchargeButtonOnNewFilter;
    this.superchargeLoading = superchargeLoading;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower ConstraintLayout return type. This is the view a
   * fragment returns from its view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to resolve the root's layout_
   * attributes against, so those attributes are ignored until the view is added somewhere.
   */
  @NonNull
  public static FragmentDpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise the addView call throws a
   * NullPointerException before bind ever runs. When attachToParent is false, parent is used only
   * to build layout params for the root.
   */
  @NonNull
  public static FragmentDpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root itself.
    View root = inflater.inflate(R.layout.fragment_dps, parent, false);
    // The root is added by hand so that it is attached to the parent and also stays available to
    // pass to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported by bind. After an attachToParent call, the root is already in
    // the parent when that exception escapes.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_dps, or at least a ConstraintLayout that contains every
   * id below. Lookups go through ViewBindings.findChildViewById, and any one of them returning
   * null sends control to the error path at the end.
   */
  @NonNull
  public static FragmentDpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed check leaves this labeled block through break, skipping the return. Only that
    // path reaches the code after the block, and there id still holds the id of the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. For example,
      // if both header and logoImage were absent, the message would name header, because its
      // lookup comes first and the later ones never run.
      id = R.id.accountAvatarView;
      AccountAvatarView accountAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarView == null) {
        break missingId;
      }

      id = R.id.bottomDistanceExpandedFlow;
      Flow bottomDistanceExpandedFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomDistanceExpandedFlow == null) {
        break missingId;
      }

      id = R.id.bottomDistanceExpendedArrow;
      ImageView bottomDistanceExpendedArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomDistanceExpendedArrow == null) {
        break missingId;
      }

      id = R.id.bottomDistanceExpendedCard;
      MaterialCardView bottomDistanceExpendedCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomDistanceExpendedCard == null) {
        break missingId;
      }

      id = R.id.content;
      ViewFlipper content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.datingActionButtons;
      DatingActionButtons datingActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (datingActionButtons == null) {
        break missingId;
      }

      id = R.id.devilButton;
      MaterialButton devilButton = ViewBindings.findChildViewById(rootView, id);
      if (devilButton == null) {
        break missingId;
      }

      id = R.id.devilWarningIcon;
      ImageView devilWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (devilWarningIcon == null) {
        break missingId;
      }

      id = R.id.distanceExpandedFlow;
      Flow distanceExpandedFlow = ViewBindings.findChildViewById(rootView, id);
      if (distanceExpandedFlow == null) {
        break missingId;
      }

      id = R.id.distanceExpendedArrow;
      ImageView distanceExpendedArrow = ViewBindings.findChildViewById(rootView, id);
      if (distanceExpendedArrow == null) {
        break missingId;
      }

      id = R.id.distanceExpendedCard;
      MaterialCardView distanceExpendedCard = ViewBindings.findChildViewById(rootView, id);
      if (distanceExpendedCard == null) {
        break missingId;
      }

      id = R.id.fadingOnNewFilterStartLayout;
      ConstraintLayout fadingOnNewFilterStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingOnNewFilterStartLayout == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filterPaywall;
      SmallPaywallView filterPaywall = ViewBindings.findChildViewById(rootView, id);
      if (filterPaywall == null) {
        break missingId;
      }

      id = R.id.filterTutorialBaseline;
      // For an include, this lookup finds the included layout's root view, which is then handed to
      // the nested binding's bind.
      View filterTutorialBaseline = ViewBindings.findChildViewById(rootView, id);
      if (filterTutorialBaseline == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any exception thrown from the nested bind
      // leaves this method unchanged and bypasses the missing-id message below.
      TutorialFilterBaselineBinding binding_filterTutorialBaseline = TutorialFilterBaselineBinding.bind(filterTutorialBaseline);

      id = R.id.filterTutorialContent;
      ViewFlipper filterTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (filterTutorialContent == null) {
        break missingId;
      }

      id = R.id.filterTutorialGroup;
      // A Group is itself a View in the hierarchy, so it is found by id like any other child.
      Group filterTutorialGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterTutorialGroup == null) {
        break missingId;
      }

      id = R.id.filterTutorialMaskTop;
      View filterTutorialMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (filterTutorialMaskTop == null) {
        break missingId;
      }

      id = R.id.filterTutorialVariant;
      View filterTutorialVariant = ViewBindings.findChildViewById(rootView, id);
      if (filterTutorialVariant == null) {
        break missingId;
      }
      // Same two-step pattern as the baseline tutorial: find the include root, then build its
      // binding.
      TutorialFilterVariantBinding binding_filterTutorialVariant = TutorialFilterVariantBinding.bind(filterTutorialVariant);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconsOnNewFilterEnd;
      ConstraintLayout iconsOnNewFilterEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconsOnNewFilterEnd == null) {
        break missingId;
      }

      id = R.id.likesMissionProgressBar;
      GradientLinearProgressIndicator likesMissionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionProgressBar == null) {
        break missingId;
      }

      id = R.id.likesMissionProgressBarOnNewFilter;
      GradientLinearProgressIndicator likesMissionProgressBarOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionProgressBarOnNewFilter == null) {
        break missingId;
      }

      id = R.id.likesMissionTutorial;
      View likesMissionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionTutorial == null) {
        break missingId;
      }
      ViewLikesMissionTutorialBinding binding_likesMissionTutorial = ViewLikesMissionTutorialBinding.bind(likesMissionTutorial);

      id = R.id.likesMissionTutorialOnNewFilter;
      View likesMissionTutorialOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionTutorialOnNewFilter == null) {
        break missingId;
      }
      // This is the last of the four nested bindings. All four must succeed before any view after
      // this point is looked up.
      TutorialLikesMissionOnNewFilterBinding binding_likesMissionTutorialOnNewFilter = TutorialLikesMissionOnNewFilterBinding.bind(likesMissionTutorialOnNewFilter);

      id = R.id.locationButton;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationButtonOnNewFilter;
      MaterialButton locationButtonOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonOnNewFilter == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.outOfLikesButton;
      MaterialButton outOfLikesButton = ViewBindings.findChildViewById(rootView, id);
      if (outOfLikesButton == null) {
        break missingId;
      }

      id = R.id.picksLoading;
      ConstraintLayout picksLoading = ViewBindings.findChildViewById(rootView, id);
      if (picksLoading == null) {
        break missingId;
      }

      id = R.id.picksLoadingCard;
      MaterialCardView picksLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (picksLoadingCard == null) {
        break missingId;
      }

      id = R.id.picksLoadingLottie;
      DownLoadingView picksLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (picksLoadingLottie == null) {
        break missingId;
      }

      id = R.id.picksLoadingTopMask;
      View picksLoadingTopMask = ViewBindings.findChildViewById(rootView, id);
      if (picksLoadingTopMask == null) {
        break missingId;
      }

      id = R.id.picksProfileBlockingActionView;
      View picksProfileBlockingActionView = ViewBindings.findChildViewById(rootView, id);
      if (picksProfileBlockingActionView == null) {
        break missingId;
      }

      id = R.id.preferencesButton;
      MaterialButton preferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesButton == null) {
        break missingId;
      }

      id = R.id.preferencesButtonOnNewFilter;
      MaterialButton preferencesButtonOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (preferencesButtonOnNewFilter == null) {
        break missingId;
      }

      id = R.id.profilePager;
      ViewPager2 profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.superchargeButton;
      MaterialButton superchargeButton = ViewBindings.findChildViewById(rootView, id);
      if (superchargeButton == null) {
        break missingId;
      }

      id = R.id.superchargeButtonOnNewFilter;
      MaterialButton superchargeButtonOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (superchargeButtonOnNewFilter == null) {
        break missingId;
      }

      id = R.id.superchargeLoading;
      DownLoadingView superchargeLoading = ViewBindings.findChildViewById(rootView, id);
      if (superchargeLoading == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout happens here, after
      // all lookups, so a root of another type that still contains every id fails with a
      // ClassCastException rather than the missing-view message.
      return new FragmentDpsBinding((ConstraintLayout) rootView, accountAvatarView,
          bottomDistanceExpandedFlow, bottomDistanceExpendedArrow, bottomDistanceExpendedCard,
          content, datingActionButtons, devilButton, devilWarningIcon, distanceExpandedFlow,
          distanceExpendedArrow, distanceExpendedCard, fadingOnNewFilterStartLayout, filterList,
          filterPaywall, binding_filterTutorialBaseline, filterTutorialContent, filterTutorialGroup,
          filterTutorialMaskTop, binding_filterTutorialVariant, header, iconsOnNewFilterEnd,
          likesMissionProgressBar, likesMissionProgressBarOnNewFilter, binding_likesMissionTutorial,
          binding_likesMissionTutorialOnNewFilter, locationButton, locationButtonOnNewFilter,
          logoImage, outOfLikesButton, picksLoading, picksLoadingCard, picksLoadingLottie,
          picksLoadingTopMask, picksProfileBlockingActionView, preferencesButton,
          preferencesButtonOnNewFilter, profilePager, superchargeButton,
          superchargeButtonOnNewFilter, superchargeLoading);
    }
    // getResourceName returns the full resource name, for example a missing header would give a
    // string of the form package:id/header. This is more readable in the message than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it.
    // Callers see it as a runtime crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
