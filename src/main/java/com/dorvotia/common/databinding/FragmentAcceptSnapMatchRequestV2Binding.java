/*
 * Binds the accept-request fragment layout, a ConstraintLayout root with twelve referenced
 * children. Two of those children are included layouts, exposed as their own binding objects
 * rather than as views. inflate builds the tree and forwards its root to bind, which locates each
 * child in field order and wraps the two included roots with the nested bindings' bind methods.
 * Only after all twelve are found does it construct this object; any absent child ends binding
 * with a single exception naming it.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_profile_card_view.ProfileCardView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentAcceptSnapMatchRequestV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout acceptRequestArea;

  @NonNull
  public final MaterialButton acceptRequestButton;

  @NonNull
  public final GradientButton acceptRequestButtonLegacy;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ViewFlipper countdownFlipper;

  /**
   * Holds a nested binding built from the view found under R.id.countdownView, not that view
   * itself.
   */
  @NonNull
  public final ViewSmCountDownBinding countdownView;

  @NonNull
  public final ViewSmCountDownLegacyBinding countdownViewLegacy;

  @NonNull
  public final ViewFlipper ctaButtonFlipper;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final ProfileCardView profileCard;

  @NonNull
  public final AppTextView userInfoTextView;

  /**
   * Takes the two countdown includes as binding objects, which bind has already created from their
   * root views.
   */
  private FragmentAcceptSnapMatchRequestV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptRequestArea, @NonNull MaterialButton acceptRequestButton,
      @NonNull GradientButton acceptRequestButtonLegacy, @NonNull MaterialButton closeButton,
      @NonNull ViewFlipper countdownFlipper, @NonNull ViewSmCountDownBinding countdownView,
      @NonNull ViewSmCountDownLegacyBinding countdownViewLegacy,
      @NonNull ViewFlipper ctaButtonFlipper, @NonNull MaterialButton declineButton,
      @NonNull DownLoadingView loading, @NonNull ProfileCardView profileCard,
      @NonNull AppTextView userInfoTextView) {
    this.rootView = rootView;
    this.acceptRequestArea = acceptRequestArea;
    this.acceptRequestButton = acceptRequestButton;
    this.acceptRequestButtonLegacy = acceptRequestButtonLegacy;
    this.closeButton = closeButton;
    this.countdownFlipper = countdownFlipper;
    this.countdownView = countdownView;
    this.countdownViewLegacy = countdownViewLegacy;
    this.ctaButtonFlipper = ctaButtonFlipper;
    this.declineButton = declineButton;
    this.loading = loading;
    this.profileCard = profileCard;
    this.userInfoTextView = userInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptSnapMatchRequestV2Binding inflate(@NonNull LayoutInflater inflater) {
    // For callers that use the root standalone or attach it themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptSnapMatchRequestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and handed to bind;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_accept_snap_match_request_v2, parent, false);
    // parent must be non-null here, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptSnapMatchRequestV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the first gap wins: if closeButton and loading are both
    // absent, the exception names closeButton and loading is never searched.
    missingId: {
      id = R.id.acceptRequestArea;
      ConstraintLayout acceptRequestArea = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequestArea == null) {
        break missingId;
      }

      id = R.id.acceptRequestButton;
      MaterialButton acceptRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequestButton == null) {
        break missingId;
      }

      id = R.id.acceptRequestButtonLegacy;
      GradientButton acceptRequestButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequestButtonLegacy == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownFlipper;
      ViewFlipper countdownFlipper = ViewBindings.findChildViewById(rootView, id);
      if (countdownFlipper == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // Fetched as a plain View because this class needs only the included root; the typed wrapper
      // comes from the nested bind that follows.
      View countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }
      // Called before id moves on, so anything thrown by the nested bind propagates directly
      // instead of going through this method's missing-id message.
      ViewSmCountDownBinding countdownViewBinding = ViewSmCountDownBinding.bind(countdownView);

      id = R.id.countdownViewLegacy;
      View countdownViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewLegacy == null) {
        break missingId;
      }
      // Same pattern for the legacy countdown include; both includes are checked independently, so
      // the layout must contain both.
      ViewSmCountDownLegacyBinding countdownViewLegacyBinding = ViewSmCountDownLegacyBinding.bind(countdownViewLegacy);

      id = R.id.ctaButtonFlipper;
      ViewFlipper ctaButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonFlipper == null) {
        break missingId;
      }

      id = R.id.declineButton;
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.profileCard;
      ProfileCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.userInfoTextView;
      AppTextView userInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextView == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException here even
      // after every child was found.
      return new FragmentAcceptSnapMatchRequestV2Binding((ConstraintLayout) rootView,
          acceptRequestArea, acceptRequestButton, acceptRequestButtonLegacy, closeButton,
          countdownFlipper, countdownViewBinding, countdownViewLegacyBinding, ctaButtonFlipper,
          declineButton, loading, profileCard, userInfoTextView);
    }
    // Only reached by a break, so id holds the first child that was not found; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
