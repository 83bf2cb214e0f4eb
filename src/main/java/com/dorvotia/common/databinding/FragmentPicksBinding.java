/*
 * Holds typed references to the views of the fragment_picks layout, so callers need no per-view
 * lookups. A caller gets an instance from inflate, which builds the layout and may attach it to a
 * parent, or from bind, given a root that is already inflated. Each inflate call ends by calling
 * bind. bind looks up all 30 required children by resource ID in a fixed order and wraps the two
 * included sub-layouts in their own binding types. Only then does it run the private constructor,
 * so an instance exists only once every field has been found. If any lookup fails, no binding is
 * produced and a NullPointerException names the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.component_dating_action_buttons.DatingActionButtons;
import com.dorvotia.common.feature_paywall.views.default_offer.SmallPaywallView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientLinearProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Implements ViewBinding, whose getRoot contract gives the layout's top view. Every field is final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentPicksBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the root view it was
   * handed, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionButtonsAnchor;

  @NonNull
  public final Flow bottomDistanceExpandedFlow;

  @NonNull
  public final ImageView bottomDistanceExpendedArrow;

  @NonNull
  public final MaterialCardView bottomDistanceExpendedCard;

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
  public final Flow endIconFlow;

  @NonNull
  public final SmallPaywallView filterPaywall;

  @NonNull
  public final ViewFlipper likesMissionFlipper;

  @NonNull
  public final LinearProgressIndicator likesMissionProgress;

  @NonNull
  public final GradientLinearProgressIndicator likesMissionProgressBarOnNewFilter;

  /**
   * Holds a binding object, not a view. bind builds it from the child view found under this ID.
   */
  @NonNull
  public final TutorialLikesMissionOnNewFilterBinding likesMissionTutorialOnNewFilter;

  @NonNull
  public final MaterialButton locationButtonOnNewFilter;

  @NonNull
  public final FrameLayout picksFilterFrame;

  @NonNull
  public final RecyclerView picksFilterList;

  /**
   * Like likesMissionTutorialOnNewFilter, this is a binding built in bind from the child view with
   * this ID, not a raw view.
   */
  @NonNull
  public final TutorialFilterVariantBinding picksFilterTutorial;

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
  public final MaterialButton preferencesButtonOnNewFilter;

  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final MaterialButton superchargeButtonOnNewFilter;

  @NonNull
  public final DownLoadingView superchargeLoading;

  /**
   * Private, so the only way to get an instance is bind, which passes each argument only after its
   * null check. The parameter order must match the argument list in bind. Neighbouring parameters
   * share types (several MaterialButtons, Views, Flows and ImageViews), so a swap would still
   * compile but point fields at the wrong views.
   */
  private FragmentPicksBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionButtonsAnchor, @NonNull Flow bottomDistanceExpandedFlow,
      @NonNull ImageView bottomDistanceExpendedArrow,
      @NonNull MaterialCardView bottomDistanceExpendedCard, @NonNull ViewFlipper content,
      @NonNull DatingActionButtons datingActionButtons, @NonNull MaterialButton devilButton,
      @NonNull ImageView devilWarningIcon, @NonNull Flow distanceExpandedFlow,
      @NonNull ImageView distanceExpendedArrow, @NonNull MaterialCardView distanceExpendedCard,
      @NonNull Flow endIconFlow, @NonNull SmallPaywallView filterPaywall,
      @NonNull ViewFlipper likesMissionFlipper, @NonNull LinearProgressIndicator likesMissionProgress,
      @NonNull GradientLinearProgressIndicator likesMissionProgressBarOnNewFilter,
      @NonNull TutorialLikesMissionOnNewFilterBinding likesMissionTutorialOnNewFilter,
      @NonNull MaterialButton locationButtonOnNewFilter, @NonNull FrameLayout picksFilterFrame,
      @NonNull RecyclerView picksFilterList,
      @NonNull TutorialFilterVariantBinding picksFilterTutorial,
      @NonNull ConstraintLayout picksLoading, @NonNull MaterialCardView picksLoadingCard,
      @NonNull DownLoadingView picksLoadingLottie, @NonNull View picksLoadingTopMask,
      @NonNull View picksProfileBlockingActionView,
      @NonNull MaterialButton preferencesButtonOnNewFilter, @NonNull ViewPager2 profilePager,
      @NonNull MaterialButton superchargeButtonOnNewFilter,
      @NonNull DownLoadingView superchargeLoading) {
    this.rootView = rootView;
    this.actionButtonsAnchor = actionButtonsAnchor;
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
    this.endIconFlow = endIconFlow;
    this.filterPaywall = filterPaywall;
    this.likesMissionFlipper = likesMissionFlipper;
    this.likesMissionProgress = likesMissionProgress;
    this.likesMissionProgressBarOnNewFilter = likesMissionProgressBarOnNewFilter;
    this.likesMissionTutorialOnNewFilter = likesMissionTutorialOnNewFilter;
    this.locationButtonOnNewFilter = locationButtonOnNewFilter;
    this.picksFilterFrame = picksFilterFrame;
    this.picksFilterList = picksFilterList;
    this.picksFilterTutorial = picksFilterTutorial;
    this.picksLoading = picksLoading;
    this.picksLoadingCard = picksLoadingCard;
    this.picksLoadingLottie = picksLoadingLottie;
    this.picksLoadingTopMask = picksLoadingTopMask;
    this.picksProfileBlockingActionView = picksProfileBlockingActionView;
    this.preferencesButtonOnNewFilter = preferencesButtonOnNewFilter;
    this.profilePager = profilePager;
    this.superchargeButtonOnNewFilter = superchargeButtonOnNewFilter;
    this.superchargeLoading = superchargeLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind received, cast to ConstraintLayout. When the instance came from
    // inflate, it is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentPicksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is built with no parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, which is the view bind expects. A non-null parent still supplies the layout
    // params generated for the root.
    View root = inflater.inflate(R.layout.fragment_picks, parent, false);
    // The root is attached by hand after inflation, so a true attachToParent requires a non-null
    // parent; with a null parent, addView would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so inflating a layout that lacks one of them fails here
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the constructor call casts it.
   * findChildViewById searches the subtrees of the root's children, never the root itself. Each
   * result is assigned to a local of the expected type, so a view of another class under one of
   * these IDs fails with ClassCastException at that assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentPicksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. Reaching the return inside means every lookup succeeded. Example: if
    // devilButton and profilePager are both absent, the devilButton check breaks first, id equals
    // R.id.devilButton, and only that name is reported.
    missingId: {
      id = R.id.actionButtonsAnchor;
      View actionButtonsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsAnchor == null) {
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

      id = R.id.endIconFlow;
      Flow endIconFlow = ViewBindings.findChildViewById(rootView, id);
      if (endIconFlow == null) {
        break missingId;
      }

      id = R.id.filterPaywall;
      SmallPaywallView filterPaywall = ViewBindings.findChildViewById(rootView, id);
      if (filterPaywall == null) {
        break missingId;
      }

      id = R.id.likesMissionFlipper;
      ViewFlipper likesMissionFlipper = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionFlipper == null) {
        break missingId;
      }

      id = R.id.likesMissionProgress;
      LinearProgressIndicator likesMissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionProgress == null) {
        break missingId;
      }

      id = R.id.likesMissionProgressBarOnNewFilter;
      GradientLinearProgressIndicator likesMissionProgressBarOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionProgressBarOnNewFilter == null) {
        break missingId;
      }

      id = R.id.likesMissionTutorialOnNewFilter;
      // The include is found as a plain View under its include ID. The null check runs before the
      // included binding is built, so that binding is never created from a missing view.
      View likesMissionTutorialOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionTutorialOnNewFilter == null) {
        break missingId;
      }
      // Only this binding, not the raw view, is passed to the constructor and stored in the field.
      TutorialLikesMissionOnNewFilterBinding binding_likesMissionTutorialOnNewFilter = TutorialLikesMissionOnNewFilterBinding.bind(likesMissionTutorialOnNewFilter);

      id = R.id.locationButtonOnNewFilter;
      MaterialButton locationButtonOnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonOnNewFilter == null) {
        break missingId;
      }

      id = R.id.picksFilterFrame;
      FrameLayout picksFilterFrame = ViewBindings.findChildViewById(rootView, id);
      if (picksFilterFrame == null) {
        break missingId;
      }

      id = R.id.picksFilterList;
      RecyclerView picksFilterList = ViewBindings.findChildViewById(rootView, id);
      if (picksFilterList == null) {
        break missingId;
      }

      id = R.id.picksFilterTutorial;
      // Same pattern as the likes-mission tutorial: look up the included layout as a View, check
      // it for null, then wrap it in its binding.
      View picksFilterTutorial = ViewBindings.findChildViewById(rootView, id);
      if (picksFilterTutorial == null) {
        break missingId;
      }
      TutorialFilterVariantBinding binding_picksFilterTutorial = TutorialFilterVariantBinding.bind(picksFilterTutorial);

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

      // Reached only when all 30 lookups returned non-null. The root is cast here, after the
      // children were found, so a root of another type fails with ClassCastException at this point
      // and not at the start of bind.
      return new FragmentPicksBinding((ConstraintLayout) rootView, actionButtonsAnchor,
          bottomDistanceExpandedFlow, bottomDistanceExpendedArrow, bottomDistanceExpendedCard,
          content, datingActionButtons, devilButton, devilWarningIcon, distanceExpandedFlow,
          distanceExpendedArrow, distanceExpendedCard, endIconFlow, filterPaywall,
          likesMissionFlipper, likesMissionProgress, likesMissionProgressBarOnNewFilter,
          binding_likesMissionTutorialOnNewFilter, locationButtonOnNewFilter, picksFilterFrame,
          picksFilterList, binding_picksFilterTutorial, picksLoading, picksLoadingCard,
          picksLoadingLottie, picksLoadingTopMask, picksProfileBlockingActionView,
          preferencesButtonOnNewFilter, profilePager, superchargeButtonOnNewFilter,
          superchargeLoading);
    }
    // getResourceName turns the int ID left by the break into a readable name of the form
    // package:id/entryName, for example ending in id/devilButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that handles a broken layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
