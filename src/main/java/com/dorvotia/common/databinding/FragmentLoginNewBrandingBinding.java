/*
 * Binds the sign-in layout: guideline views, a gradient mask view, a Lottie animation, a container
 * for the login buttons, three MaterialButtons, the terms text and a loading view. inflate loads
 * fragment_login_new_branding and passes the root to bind, which must find all eleven ids before
 * the private constructor runs. No included layouts are involved, so every failure comes from this
 * class's own lookups and reports the first missing id by resource name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLoginNewBrandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline ghAnim;

  @NonNull
  public final Guideline ghMaskBottom;

  @NonNull
  public final Guideline ghMaskTop;

  @NonNull
  public final MaterialButton googleLoginButton;

  /**
   * gradientMask is typed only as View, so any view class with this id passes bind.
   */
  @NonNull
  public final View gradientMask;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Bound separately from the button fields, so the container and each button are held as
   * independent references.
   */
  @NonNull
  public final LinearLayoutCompat loginButtonsContainer;

  /**
   * bind only finds this view; nothing here starts or configures playback.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MaterialButton moreOptionsButton;

  @NonNull
  public final MaterialButton phoneLoginButton;

  @NonNull
  public final MaterialTextView termsOfUseAndPrivacyPolicy;

  /**
   * Private: bind is the only caller, and it passes each view only after that view's null check.
   */
  private FragmentLoginNewBrandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline ghAnim, @NonNull Guideline ghMaskBottom, @NonNull Guideline ghMaskTop,
      @NonNull MaterialButton googleLoginButton, @NonNull View gradientMask,
      @NonNull DownLoadingView loading, @NonNull LinearLayoutCompat loginButtonsContainer,
      @NonNull LottieAnimationView lottie, @NonNull MaterialButton moreOptionsButton,
      @NonNull MaterialButton phoneLoginButton,
      @NonNull MaterialTextView termsOfUseAndPrivacyPolicy) {
    this.rootView = rootView;
    this.ghAnim = ghAnim;
    this.ghMaskBottom = ghMaskBottom;
    this.ghMaskTop = ghMaskTop;
    this.googleLoginButton = googleLoginButton;
    this.gradientMask = gradientMask;
    this.loading = loading;
    this.loginButtonsContainer = loginButtonsContainer;
    this.lottie = lottie;
    this.moreOptionsButton = moreOptionsButton;
    this.phoneLoginButton = phoneLoginButton;
    this.termsOfUseAndPrivacyPolicy = termsOfUseAndPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNewBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNewBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, not parent.
    // attachToParent is honored by the addView below.
    View root = inflater.inflate(R.layout.fragment_login_new_branding, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNewBrandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if both lottie and phoneLoginButton are absent,
    // only lottie is reported because its lookup comes first.
    missingId: {
      id = R.id.ghAnim;
      Guideline ghAnim = ViewBindings.findChildViewById(rootView, id);
      if (ghAnim == null) {
        break missingId;
      }

      id = R.id.ghMaskBottom;
      Guideline ghMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (ghMaskBottom == null) {
        break missingId;
      }

      id = R.id.ghMaskTop;
      Guideline ghMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (ghMaskTop == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      MaterialButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.gradientMask;
      View gradientMask = ViewBindings.findChildViewById(rootView, id);
      if (gradientMask == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loginButtonsContainer;
      LinearLayoutCompat loginButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonsContainer == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.moreOptionsButton;
      MaterialButton moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsButton == null) {
        break missingId;
      }

      id = R.id.phoneLoginButton;
      MaterialButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.termsOfUseAndPrivacyPolicy;
      MaterialTextView termsOfUseAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseAndPrivacyPolicy == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The other arguments are already typed by their
      // lookups.
      return new FragmentLoginNewBrandingBinding((ConstraintLayout) rootView, ghAnim, ghMaskBottom,
          ghMaskTop, googleLoginButton, gradientMask, loading, loginButtonsContainer, lottie,
          moreOptionsButton, phoneLoginButton, termsOfUseAndPrivacyPolicy);
    }
    // Reached only after a break. The name comes from the root's Resources and has the form
    // package:id/name rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
