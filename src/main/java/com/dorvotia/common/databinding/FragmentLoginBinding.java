/*
 * Binds the views of the fragment_login layout to typed fields, so callers can reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id, stops at the first one it cannot find and throws;
 * otherwise it passes all of them to the private constructor. Because instances come only from
 * bind, every public field is non-null once a binding exists, and getRoot returns the same
 * ConstraintLayout that was bound.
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline ghAnim;

  @NonNull
  public final Guideline ghMaskBottom;

  @NonNull
  public final Guideline ghMaskTop;

  /**
   * The three MaterialButton fields are filled from different ids, so each refers to its own view
   * even though they share a type.
   */
  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final View gradientMask;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final LinearLayoutCompat loginButtonsContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MaterialButton moreOptionsButton;

  @NonNull
  public final MaterialButton phoneLoginButton;

  @NonNull
  public final MaterialTextView termsOfUseAndPrivacyPolicy;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees that none
   * of these references is null; several parameters share a type, so a swapped argument order
   * would still compile.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline ghAnim,
      @NonNull Guideline ghMaskBottom, @NonNull Guideline ghMaskTop,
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is created without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies layout
    // parameters to the inflated root and attaching is done by hand below; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a view is missing, the exception is thrown while
    // the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so when the block is left early, id still names the
      // view that was not found; for example, if ghAnim and ghMaskBottom are found but ghMaskTop
      // is not, the break leaves id equal to R.id.ghMaskTop and the lookups after it never run.
      id = R.id.ghAnim;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none carries the id; a view of another class under that id makes the
      // assignment throw ClassCastException.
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, ghAnim, ghMaskBottom, ghMaskTop,
          googleLoginButton, gradientMask, loading, loginButtonsContainer, lottie,
          moreOptionsButton, phoneLoginButton, termsOfUseAndPrivacyPolicy);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so no caller ever receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
