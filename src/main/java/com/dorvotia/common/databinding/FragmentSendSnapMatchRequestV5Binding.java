/*
 * Binds the views of the fragment_send_snap_match_request_v5 layout to typed fields, so a fragment
 * can use them directly. The inflate methods create the view tree and pass its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves eighteen named children in a
 * fixed order. Three of them, countdownView, countdownViewLegacy and requestSentView, are included
 * layouts, and each is wrapped in its own sub-binding. Every child is required, including both
 * members of each legacy pair, so the layout must keep all of them. The first one missing stops
 * the lookups and throws with its resource name.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder rooted at a ConstraintLayout; all fields are final and set only through the
 * private constructor that bind calls.
 */
public final class FragmentSendSnapMatchRequestV5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper countdownFlipper;

  /**
   * This binding and countdownViewLegacy below are separate sub-bindings built from two different
   * included roots; bind requires both, alongside the separate countdownFlipper view.
   */
  @NonNull
  public final ViewSmCountDownBinding countdownView;

  @NonNull
  public final ViewSmCountDownLegacyBinding countdownViewLegacy;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final ProfileCardView profileCard;

  @NonNull
  public final MaterialCardView quotaCard;

  @NonNull
  public final AppTextView quotaLabel;

  @NonNull
  public final ViewRequestSentBinding requestSentView;

  @NonNull
  public final MaterialButton sendRequestButton;

  /**
   * The legacy send button is a GradientButton while sendRequestButton is a MaterialButton; both
   * are looked up as required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final GradientButton sendRequestButtonLegacy;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialCardView stopSearchButton;

  @NonNull
  public final AppTextView userInfoTextView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * Distinct from requestSentView: this is a MaterialTextView looked up directly, while
   * requestSentView is the root of an included layout wrapped in ViewRequestSentBinding.
   */
  @NonNull
  public final MaterialTextView requestSent;

  /**
   * Arguments are assigned to fields by position only. Many share a type: two ViewFlippers, two
   * ConstraintLayouts besides the root, three MaterialButtons, two MaterialCardViews and two
   * AppTextViews. An argument swapped in bind's call would therefore still compile and silently
   * bind the wrong view. Any change must keep this parameter list and that call in the same order.
   */
  private FragmentSendSnapMatchRequestV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper countdownFlipper, @NonNull ViewSmCountDownBinding countdownView,
      @NonNull ViewSmCountDownLegacyBinding countdownViewLegacy, @NonNull ViewFlipper flipper,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull ProfileCardView profileCard, @NonNull MaterialCardView quotaCard,
      @NonNull AppTextView quotaLabel, @NonNull ViewRequestSentBinding requestSentView,
      @NonNull MaterialButton sendRequestButton, @NonNull GradientButton sendRequestButtonLegacy,
      @NonNull MaterialButton skipButton, @NonNull MaterialCardView stopSearchButton,
      @NonNull AppTextView userInfoTextView, @NonNull MaterialButton closeButton, @NonNull ConstraintLayout layoutProfile, @NonNull MaterialTextView requestSent) {
    this.rootView = rootView;
    this.countdownFlipper = countdownFlipper;
    this.countdownView = countdownView;
    this.countdownViewLegacy = countdownViewLegacy;
    this.flipper = flipper;
    this.header = header;
    this.loading = loading;
    this.profileCard = profileCard;
    this.quotaCard = quotaCard;
    this.quotaLabel = quotaLabel;
    this.requestSentView = requestSentView;
    this.sendRequestButton = sendRequestButton;
    this.sendRequestButtonLegacy = sendRequestButtonLegacy;
    this.skipButton = skipButton;
    this.stopSearchButton = stopSearchButton;
    this.userInfoTextView = userInfoTextView;
    this.closeButton = closeButton;
    this.layoutProfile = layoutProfile;
    this.requestSent = requestSent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSnapMatchRequestV5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSnapMatchRequestV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout params; the explicit
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_send_snap_match_request_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSnapMatchRequestV5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id left on the view that was missing,
    // skipping both the remaining lookups and the return, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.countdownFlipper;
      ViewFlipper countdownFlipper = ViewBindings.findChildViewById(rootView, id);
      if (countdownFlipper == null) {
        break missingId;
      }

      id = R.id.countdownView;
      View countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }
      // Built only after the included root is found; the sub-binding's bind can itself throw if
      // the included countdown layout lacks one of its own views.
      ViewSmCountDownBinding binding_countdownView = ViewSmCountDownBinding.bind(countdownView);

      id = R.id.countdownViewLegacy;
      View countdownViewLegacy = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewLegacy == null) {
        break missingId;
      }
      ViewSmCountDownLegacyBinding binding_countdownViewLegacy = ViewSmCountDownLegacyBinding.bind(countdownViewLegacy);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.requestSentView;
      View requestSentView = ViewBindings.findChildViewById(rootView, id);
      if (requestSentView == null) {
        break missingId;
      }
      // Same pattern as the countdown sub-bindings: the included root is checked here, and its
      // inner views are checked by ViewRequestSentBinding.bind.
      ViewRequestSentBinding binding_requestSentView = ViewRequestSentBinding.bind(requestSentView);

      id = R.id.sendRequestButton;
      MaterialButton sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.sendRequestButtonLegacy;
      GradientButton sendRequestButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButtonLegacy == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.stopSearchButton;
      MaterialCardView stopSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (stopSearchButton == null) {
        break missingId;
      }

      id = R.id.userInfoTextView;
      AppTextView userInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.requestSent;
      MaterialTextView requestSent = ViewBindings.findChildViewById(rootView, id);
      if (requestSent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails with a
      // ClassCastException instead of the missing-view message.
      return new FragmentSendSnapMatchRequestV5Binding((ConstraintLayout) rootView, countdownFlipper,
          binding_countdownView, binding_countdownViewLegacy, flipper, header, loading, profileCard,
          quotaCard, quotaLabel, binding_requestSentView, sendRequestButton,
          sendRequestButtonLegacy, skipButton, stopSearchButton, userInfoTextView, closeButton, layoutProfile, requestSent);
    }
    // Example: if every lookup through closeButton succeeds but layoutProfile is absent, id holds
    // R.id.layoutProfile and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
