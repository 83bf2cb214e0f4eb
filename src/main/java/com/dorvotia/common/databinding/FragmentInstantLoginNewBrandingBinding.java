/*
 * Exposes the views of the instant-login layout: an avatar image with a mask and a placeholder,
 * account text, continue and switch-account buttons, a logo, title and subtitle text, terms text
 * and a loading view. All twelve fields are plain views with no included sub-bindings, so bind is
 * a straight run of id lookups followed by one constructor call. inflate reaches bind after
 * inflating fragment_instant_login_new_branding detached. Any absent id aborts bind with a
 * NullPointerException naming it.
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
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentInstantLoginNewBrandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountAvatar;

  @NonNull
  public final MaterialTextView accountInfo;

  /**
   * avatarMask is typed only as View, so any view class under this id passes bind.
   */
  @NonNull
  public final View avatarMask;

  /**
   * avatarPlaceholder and accountAvatar are separate ImageViews. This class sets the visibility of
   * neither, so choosing which one shows is left to callers.
   */
  @NonNull
  public final ImageView avatarPlaceholder;

  @NonNull
  public final MaterialButton continueAsButton;

  @NonNull
  public final Guideline gh;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialButton switchAccountButton;

  @NonNull
  public final MaterialTextView termsOfUseAndPrivacyPolicy;

  @NonNull
  public final MaterialTextView title;

  /**
   * Takes one argument per field and assigns them in order. Adding a view means changing this
   * signature, bind's lookups and bind's final call together.
   */
  private FragmentInstantLoginNewBrandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountAvatar, @NonNull MaterialTextView accountInfo,
      @NonNull View avatarMask, @NonNull ImageView avatarPlaceholder,
      @NonNull MaterialButton continueAsButton, @NonNull Guideline gh,
      @NonNull DownLoadingView loading, @NonNull ImageView logoIcon,
      @NonNull MaterialTextView subtitle, @NonNull MaterialButton switchAccountButton,
      @NonNull MaterialTextView termsOfUseAndPrivacyPolicy, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.accountInfo = accountInfo;
    this.avatarMask = avatarMask;
    this.avatarPlaceholder = avatarPlaceholder;
    this.continueAsButton = continueAsButton;
    this.gh = gh;
    this.loading = loading;
    this.logoIcon = logoIcon;
    this.subtitle = subtitle;
    this.switchAccountButton = switchAccountButton;
    this.termsOfUseAndPrivacyPolicy = termsOfUseAndPrivacyPolicy;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantLoginNewBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantLoginNewBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so root stays the inflated view.
    View root = inflater.inflate(R.layout.fragment_instant_login_new_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantLoginNewBrandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The twelve lookups run in field order, and the first null breaks out, so later ids are never
    // looked up or reported.
    missingId: {
      id = R.id.accountAvatar;
      ImageView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.accountInfo;
      MaterialTextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.avatarMask;
      View avatarMask = ViewBindings.findChildViewById(rootView, id);
      if (avatarMask == null) {
        break missingId;
      }

      id = R.id.avatarPlaceholder;
      ImageView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.continueAsButton;
      MaterialButton continueAsButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAsButton == null) {
        break missingId;
      }

      id = R.id.gh;
      Guideline gh = ViewBindings.findChildViewById(rootView, id);
      if (gh == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoIcon;
      ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchAccountButton;
      MaterialButton switchAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountButton == null) {
        break missingId;
      }

      id = R.id.termsOfUseAndPrivacyPolicy;
      MaterialTextView termsOfUseAndPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseAndPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The ConstraintLayout cast is the last check
      // here that can fail.
      return new FragmentInstantLoginNewBrandingBinding((ConstraintLayout) rootView, accountAvatar,
          accountInfo, avatarMask, avatarPlaceholder, continueAsButton, gh, loading, logoIcon,
          subtitle, switchAccountButton, termsOfUseAndPrivacyPolicy, title);
    }
    // For example, if subtitle is absent, id still holds R.id.subtitle, and the message ends with
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
