/*
 * Binds the sub_view_enter_otp layout and exposes fourteen required children of its
 * ConstraintLayout root. Those children are six TextInputLayout fields, a Flow helper, a
 * ViewFlipper, a MaterialButton and five MaterialTextViews. inflate builds the view tree and hands
 * its root to bind. bind resolves every child by id and throws NullPointerException naming the
 * first one that is absent. The resulting object is immutable and only gives access to the
 * resolved views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEnterOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout missing several views reports errorMessage if it is among
   * them.
   */
  @NonNull
  public final MaterialTextView errorMessage;

  /**
   * otpCode1 to otpCode6 are six independent fields, each with its own lookup; bind checks them in
   * numeric order, so with codes 3 and 5 both missing the error names otpCode3.
   */
  @NonNull
  public final TextInputLayout otpCode1;

  @NonNull
  public final TextInputLayout otpCode2;

  @NonNull
  public final TextInputLayout otpCode3;

  @NonNull
  public final TextInputLayout otpCode4;

  @NonNull
  public final TextInputLayout otpCode5;

  @NonNull
  public final TextInputLayout otpCode6;

  /**
   * Flow is a ConstraintLayout helper, which is itself a View with an id, so it is looked up and
   * null-checked like any other child.
   */
  @NonNull
  public final Flow otpFlow;

  /**
   * The typed lookup casts whatever view carries this id to MaterialTextView. A layout using an
   * unrelated widget class for the id therefore fails in bind with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final MaterialTextView resendOtpButton;

  @NonNull
  public final MaterialTextView resendOtpSucceedLabel;

  @NonNull
  public final ViewFlipper resendOtpViewFlipper;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton verifyOtpButton;

  /**
   * Private, so the only way in is bind, which has verified all fourteen views are present before
   * calling it.
   */
  private SubViewEnterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView errorMessage, @NonNull TextInputLayout otpCode1,
      @NonNull TextInputLayout otpCode2, @NonNull TextInputLayout otpCode3,
      @NonNull TextInputLayout otpCode4, @NonNull TextInputLayout otpCode5,
      @NonNull TextInputLayout otpCode6, @NonNull Flow otpFlow,
      @NonNull MaterialTextView resendOtpButton, @NonNull MaterialTextView resendOtpSucceedLabel,
      @NonNull ViewFlipper resendOtpViewFlipper, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull MaterialButton verifyOtpButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.otpCode1 = otpCode1;
    this.otpCode2 = otpCode2;
    this.otpCode3 = otpCode3;
    this.otpCode4 = otpCode4;
    this.otpCode5 = otpCode5;
    this.otpCode6 = otpCode6;
    this.otpFlow = otpFlow;
    this.resendOtpButton = resendOtpButton;
    this.resendOtpSucceedLabel = resendOtpSucceedLabel;
    this.resendOtpViewFlipper = resendOtpViewFlipper;
    this.subtitle = subtitle;
    this.title = title;
    this.verifyOtpButton = verifyOtpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned View is the layout root and not the parent,
    // which is the view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.sub_view_enter_otp, parent, false);
    // A true attachToParent with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEnterOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any single missing id stops the whole bind; there is no partial binding, and the views
    // already found are discarded.
    missingId: {
      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.otpCode1;
      TextInputLayout otpCode1 = ViewBindings.findChildViewById(rootView, id);
      if (otpCode1 == null) {
        break missingId;
      }

      id = R.id.otpCode2;
      TextInputLayout otpCode2 = ViewBindings.findChildViewById(rootView, id);
      if (otpCode2 == null) {
        break missingId;
      }

      id = R.id.otpCode3;
      TextInputLayout otpCode3 = ViewBindings.findChildViewById(rootView, id);
      if (otpCode3 == null) {
        break missingId;
      }

      id = R.id.otpCode4;
      TextInputLayout otpCode4 = ViewBindings.findChildViewById(rootView, id);
      if (otpCode4 == null) {
        break missingId;
      }

      id = R.id.otpCode5;
      TextInputLayout otpCode5 = ViewBindings.findChildViewById(rootView, id);
      if (otpCode5 == null) {
        break missingId;
      }

      id = R.id.otpCode6;
      TextInputLayout otpCode6 = ViewBindings.findChildViewById(rootView, id);
      if (otpCode6 == null) {
        break missingId;
      }

      id = R.id.otpFlow;
      Flow otpFlow = ViewBindings.findChildViewById(rootView, id);
      if (otpFlow == null) {
        break missingId;
      }

      id = R.id.resendOtpButton;
      MaterialTextView resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.resendOtpSucceedLabel;
      MaterialTextView resendOtpSucceedLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpSucceedLabel == null) {
        break missingId;
      }

      id = R.id.resendOtpViewFlipper;
      ViewFlipper resendOtpViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpViewFlipper == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifyOtpButton;
      MaterialButton verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, so adding a view means
      // changing the field, the constructor and this call together.
      return new SubViewEnterOtpBinding((ConstraintLayout) rootView, errorMessage, otpCode1,
          otpCode2, otpCode3, otpCode4, otpCode5, otpCode6, otpFlow, resendOtpButton,
          resendOtpSucceedLabel, resendOtpViewFlipper, subtitle, title, verifyOtpButton);
    }
    // Converts the int id left by the failed lookup into a readable resource name for the
    // exception message, such as one ending in id/verifyOtpButton when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
