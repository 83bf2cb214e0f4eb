/*
 * Inflates or wraps the regular login sub-view and exposes nine required children under a
 * ConstraintLayout root: login buttons, hint and label text views and one Flow helper. Both
 * inflate overloads end in bind, which checks each child by id in field order and throws at the
 * first absent one, naming it, so a returned binding has no null field. Callers reach the views
 * through the public final fields, which never change after construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewRegularLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView andLabel;

  /**
   * Held as a MaterialTextView, unlike googleLoginButton and phoneLoginButton, which are
   * MaterialButtons, so only TextView API is reachable through this field.
   */
  @NonNull
  public final MaterialTextView fbLoginButton;

  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final MaterialTextView otherLoginOptionsButton;

  @NonNull
  public final MaterialButton phoneLoginButton;

  @NonNull
  public final MaterialTextView privacyButtonBottomHint;

  @NonNull
  public final MaterialTextView tosButtonBottomHint;

  @NonNull
  public final Flow ugcFlow;

  @NonNull
  public final MaterialTextView ugcHint;

  /**
   * Private; bind calls it only after all nine lookups have returned a view.
   */
  private SubViewRegularLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView andLabel, @NonNull MaterialTextView fbLoginButton,
      @NonNull MaterialButton googleLoginButton, @NonNull MaterialTextView otherLoginOptionsButton,
      @NonNull MaterialButton phoneLoginButton, @NonNull MaterialTextView privacyButtonBottomHint,
      @NonNull MaterialTextView tosButtonBottomHint, @NonNull Flow ugcFlow,
      @NonNull MaterialTextView ugcHint) {
    this.rootView = rootView;
    this.andLabel = andLabel;
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.otherLoginOptionsButton = otherLoginOptionsButton;
    this.phoneLoginButton = phoneLoginButton;
    this.privacyButtonBottomHint = privacyButtonBottomHint;
    this.tosButtonBottomHint = tosButtonBottomHint;
    this.ugcFlow = ugcFlow;
    this.ugcHint = ugcHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewRegularLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewRegularLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for building layout params; attach is false so the inflated root comes
    // back, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.sub_view_regular_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewRegularLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Id is reassigned before each lookup so that after a break it holds the failed id; if
    // andLabel and ugcHint are both missing, the message names andLabel, the first one checked.
    missingId: {
      id = R.id.andLabel;
      MaterialTextView andLabel = ViewBindings.findChildViewById(rootView, id);
      if (andLabel == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      // The target type comes from the local variable, so if the view under this id is not a
      // MaterialTextView the assignment throws ClassCastException rather than breaking out.
      MaterialTextView fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.googleLoginButton;
      MaterialButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.otherLoginOptionsButton;
      MaterialTextView otherLoginOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginOptionsButton == null) {
        break missingId;
      }

      id = R.id.phoneLoginButton;
      MaterialButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.privacyButtonBottomHint;
      MaterialTextView privacyButtonBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonBottomHint == null) {
        break missingId;
      }

      id = R.id.tosButtonBottomHint;
      MaterialTextView tosButtonBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tosButtonBottomHint == null) {
        break missingId;
      }

      id = R.id.ugcFlow;
      Flow ugcFlow = ViewBindings.findChildViewById(rootView, id);
      if (ugcFlow == null) {
        break missingId;
      }

      id = R.id.ugcHint;
      MaterialTextView ugcHint = ViewBindings.findChildViewById(rootView, id);
      if (ugcHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new SubViewRegularLoginBinding((ConstraintLayout) rootView, andLabel, fbLoginButton,
          googleLoginButton, otherLoginOptionsButton, phoneLoginButton, privacyButtonBottomHint,
          tosButtonBottomHint, ugcFlow, ugcHint);
    }
    // The message carries the full resource name, such as one ending in id/ugcFlow, so a failure
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
