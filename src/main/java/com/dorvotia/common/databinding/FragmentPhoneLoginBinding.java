/*
 * Binds the phone login layout: a back button, a loading view, a ViewFlipper and two included
 * sub-layouts, which are exposed as their own binding objects rather than plain views. inflate
 * creates the layout and passes the root to bind. bind looks up the five ids in order and wraps
 * each included sub-layout through its binding's bind before the later lookups run. The first id
 * not found ends the process with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;

/**
 * A view binding class for the layout {@code fragment_phone_login}.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding built over the included sub-layout, so its inner views are reached through it
   * rather than by id here.
   */
  @NonNull
  public final SubViewEnterOtpBinding enterOtpView;

  @NonNull
  public final SubViewEnterPhoneNumberBinding enterPhoneNumberView;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Called only from bind, once all five references, including both nested bindings, exist.
   */
  private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull SubViewEnterOtpBinding enterOtpView,
      @NonNull SubViewEnterPhoneNumberBinding enterPhoneNumberView,
      @NonNull DownLoadingView loading, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.enterOtpView = enterOtpView;
    this.enterPhoneNumberView = enterPhoneNumberView;
    this.loading = loading;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.enterOtpView;
      // Looked up as a plain View, because only its binding class knows the sub-layout's inner
      // views.
      View enterOtpView = ViewBindings.findChildViewById(rootView, id);
      if (enterOtpView == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later ids are checked, so it comes into
      // being even if a later lookup fails.
      SubViewEnterOtpBinding binding_enterOtpView = SubViewEnterOtpBinding.bind(enterOtpView);

      id = R.id.enterPhoneNumberView;
      View enterPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (enterPhoneNumberView == null) {
        break missingId;
      }
      // Built the same way as the OTP binding, from the view found under its include id.
      SubViewEnterPhoneNumberBinding binding_enterPhoneNumberView = SubViewEnterPhoneNumberBinding.bind(enterPhoneNumberView);

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, backButton,
          binding_enterOtpView, binding_enterPhoneNumberView, loading, viewFlipper);
    }
    // Resolves the id of the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
