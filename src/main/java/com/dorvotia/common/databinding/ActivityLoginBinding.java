/*
 * View binding for activity_login that gives typed, non-null access to its text buttons, loading
 * view, guidelines, images and sign-in buttons. inflate creates the layout under an optional
 * parent and hands it to bind, which looks up every required child by id in a fixed order. The
 * first child not found stops the lookup and becomes the error: its resource name is put in a
 * NullPointerException, so no binding is ever built with a missing field. The root
 * ConstraintLayout is exposed twice, as getRoot() and as rlRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView buttonFacebookLogin;

  @NonNull
  public final MaterialTextView buttonPrivacy;

  @NonNull
  public final MaterialTextView buttonTerms;

  @NonNull
  public final LoadingView flLoading;

  /**
   * Guideline fields are declared in string order of their names, so gh10 to gh12 sit between gh1
   * and gh5; the constructor and bind use the same order.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh10;

  @NonNull
  public final Guideline gh11;

  @NonNull
  public final Guideline gh12;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gh6;

  @NonNull
  public final Guideline gh7;

  @NonNull
  public final Guideline gh8;

  @NonNull
  public final Guideline gh9;

  @NonNull
  public final Guideline gv3;

  @NonNull
  public final Guideline gv4;

  @NonNull
  public final Guideline gv5;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final MaterialButton loginWithGoogleButton;

  @NonNull
  public final MaterialButton loginWithPhoneNumberButton;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Private, so instances come only from bind after each argument was found; argument order must
   * match the call in bind because many parameters share the type Guideline and a swap would still
   * compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView buttonFacebookLogin, @NonNull MaterialTextView buttonPrivacy,
      @NonNull MaterialTextView buttonTerms, @NonNull LoadingView flLoading, @NonNull Guideline gh1,
      @NonNull Guideline gh10, @NonNull Guideline gh11, @NonNull Guideline gh12,
      @NonNull Guideline gh5, @NonNull Guideline gh6, @NonNull Guideline gh7,
      @NonNull Guideline gh8, @NonNull Guideline gh9, @NonNull Guideline gv3, @NonNull Guideline gv4,
      @NonNull Guideline gv5, @NonNull ImageView imageLogo, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewMask, @NonNull MaterialButton loginWithGoogleButton,
      @NonNull MaterialButton loginWithPhoneNumberButton,
      @NonNull ConstraintLayout rlRoot) {
    this.rootView = rootView;
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonPrivacy = buttonPrivacy;
    this.buttonTerms = buttonTerms;
    this.flLoading = flLoading;
    this.gh1 = gh1;
    this.gh10 = gh10;
    this.gh11 = gh11;
    this.gh12 = gh12;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gh7 = gh7;
    this.gh8 = gh8;
    this.gh9 = gh9;
    this.gv3 = gv3;
    this.gv4 = gv4;
    this.gv5 = gv5;
    this.imageLogo = imageLogo;
    this.imageViewBg = imageViewBg;
    this.imageViewMask = imageViewMask;
    this.loginWithGoogleButton = loginWithGoogleButton;
    this.loginWithPhoneNumberButton = loginWithPhoneNumberButton;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout's own root; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still holds the id being searched;
      // e.g. if button_privacy is absent, button_facebook_login was found and id equals
      // R.id.button_privacy when the block exits.
      id = R.id.button_facebook_login;
      // findChildViewById searches below the root, not the root view itself, and returns null when
      // nothing matches.
      MaterialTextView buttonFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookLogin == null) {
        break missingId;
      }

      id = R.id.button_privacy;
      MaterialTextView buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.button_terms;
      MaterialTextView buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      LoadingView flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh10;
      Guideline gh10 = ViewBindings.findChildViewById(rootView, id);
      if (gh10 == null) {
        break missingId;
      }

      id = R.id.gh11;
      Guideline gh11 = ViewBindings.findChildViewById(rootView, id);
      if (gh11 == null) {
        break missingId;
      }

      id = R.id.gh12;
      Guideline gh12 = ViewBindings.findChildViewById(rootView, id);
      if (gh12 == null) {
        break missingId;
      }

      id = R.id.gh5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gh6;
      Guideline gh6 = ViewBindings.findChildViewById(rootView, id);
      if (gh6 == null) {
        break missingId;
      }

      id = R.id.gh7;
      Guideline gh7 = ViewBindings.findChildViewById(rootView, id);
      if (gh7 == null) {
        break missingId;
      }

      id = R.id.gh8;
      Guideline gh8 = ViewBindings.findChildViewById(rootView, id);
      if (gh8 == null) {
        break missingId;
      }

      id = R.id.gh9;
      Guideline gh9 = ViewBindings.findChildViewById(rootView, id);
      if (gh9 == null) {
        break missingId;
      }

      id = R.id.gv3;
      Guideline gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.gv4;
      Guideline gv4 = ViewBindings.findChildViewById(rootView, id);
      if (gv4 == null) {
        break missingId;
      }

      id = R.id.gv5;
      Guideline gv5 = ViewBindings.findChildViewById(rootView, id);
      if (gv5 == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.image_view_bg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.image_view_mask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.loginWithGoogleButton;
      MaterialButton loginWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.loginWithPhoneNumberButton;
      MaterialButton loginWithPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneNumberButton == null) {
        break missingId;
      }

      // The root is not looked up: it is cast to ConstraintLayout, which throws ClassCastException
      // if the layout's root is another type.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      // Reached only when all 21 lookups found a view; rootView is passed twice, once as the root
      // and once as rlRoot.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonFacebookLogin,
          buttonPrivacy, buttonTerms, flLoading, gh1, gh10, gh11, gh12, gh5, gh6, gh7, gh8, gh9,
          gv3, gv4, gv5, imageLogo, imageViewBg, imageViewMask, loginWithGoogleButton,
          loginWithPhoneNumberButton, rlRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, e.g. ending in id/button_terms.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later as a null field access; lookups
    // after the missing one are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
