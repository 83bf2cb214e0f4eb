/*
 * Gives typed, non-null references to the seven views of the
 * fragment_phone_number_verification_opt layout, including otpField, otpRadioGroup,
 * phoneNUmberLabel and resendOtpButton. Both inflate methods end in bind. bind resolves each child
 * id in turn and either builds the binding through the private constructor or throws, naming the
 * first absent id. The class keeps no state beyond these final references, all fixed at
 * construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPhoneNumberVerificationOptBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final GradientButton buttonContinue;

  @NonNull
  public final EditText otpField;

  @NonNull
  public final RadioGroup otpRadioGroup;

  /**
   * The field name matches R.id.phoneNUmberLabel, spelling included. If the id is renamed, the
   * lookup in bind must be changed to the new id.
   */
  @NonNull
  public final MaterialTextView phoneNUmberLabel;

  @NonNull
  public final MaterialButton resendOtpButton;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Reachable only through bind, which guarantees every argument is non-null; the constructor just
   * stores the references.
   */
  private FragmentPhoneNumberVerificationOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull GradientButton buttonContinue,
      @NonNull EditText otpField, @NonNull RadioGroup otpRadioGroup,
      @NonNull MaterialTextView phoneNUmberLabel, @NonNull MaterialButton resendOtpButton,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.otpField = otpField;
    this.otpRadioGroup = otpRadioGroup;
    this.phoneNUmberLabel = phoneNUmberLabel;
    this.resendOtpButton = resendOtpButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root are not applied, and the returned root
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentPhoneNumberVerificationOptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationOptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching happens in the next step. The parent is still
    // used to build the root's layout params. When attachToParent is true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_phone_number_verification_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so a missing child throws with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationOptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The happy path stays inside this block. Any null result leaves it early, so the constructor
    // call below runs only when all seven lookups succeed.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The id is button_continue while the field is buttonContinue. The error message uses the
      // id's spelling, so a missing view here shows as id/button_continue.
      id = R.id.button_continue;
      GradientButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.otpField;
      EditText otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.otpRadioGroup;
      RadioGroup otpRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (otpRadioGroup == null) {
        break missingId;
      }

      id = R.id.phoneNUmberLabel;
      MaterialTextView phoneNUmberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNUmberLabel == null) {
        break missingId;
      }

      id = R.id.resendOtpButton;
      MaterialButton resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPhoneNumberVerificationOptBinding((ConstraintLayout) rootView, backButton,
          buttonContinue, otpField, otpRadioGroup, phoneNUmberLabel, resendOtpButton, titleLabel);
    }
    // id is left at the value that failed. getResourceName turns that number into a
    // package:id/name string for the unchecked exception that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
