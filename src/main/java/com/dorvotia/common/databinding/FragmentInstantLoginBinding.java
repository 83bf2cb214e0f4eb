/*
 * Holds typed references to the twelve child views of the instant login layout: avatar views,
 * texts, two buttons, a guideline, a logo and a loading view. inflate inflates the layout and
 * optionally adds it to a parent, then passes the root to bind. bind finds each child by id in a
 * fixed order and throws with the name of the first one it cannot find. All views are stored in
 * final fields, so callers read them directly and the binding never searches the tree again.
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

public final class FragmentInstantLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountAvatar;

  @NonNull
  public final MaterialTextView accountInfo;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View avatarMask;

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
   * Private, so bind is the only source of instances, and all twelve views are already known to be
   * present when it runs.
   */
  private FragmentInstantLoginBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentInstantLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. false keeps it
    // from attaching, and attachment happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_instant_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for any missing view. id is set before each lookup, so a
    // break leaves it naming the failed view. If both accountInfo and title are absent,
    // accountInfo is reported because it is checked first, and the lookups after it never run.
    missingId: {
      id = R.id.accountAvatar;
      // The lookup's generic result is cast to the declared local type on assignment. A view of
      // another class under this id throws ClassCastException rather than reaching the missing-id
      // path.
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

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here
      // after every child was found.
      return new FragmentInstantLoginBinding((ConstraintLayout) rootView, accountAvatar,
          accountInfo, avatarMask, avatarPlaceholder, continueAsButton, gh, loading, logoIcon,
          subtitle, switchAccountButton, termsOfUseAndPrivacyPolicy, title);
    }
    // Only reached through a break. getResourceName turns the stored id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
