/*
 * Holds typed references to the views of the phone number input layout so callers avoid repeated
 * id lookups. Both inflate methods build the view tree and pass it to bind. bind finds six child
 * views by id in a fixed order and gives them, with the root, to the private constructor. A
 * binding is created only when every listed view was found; otherwise bind throws before any
 * object is built.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPhoneNumberVerificationInputBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout because bind casts it; getRoot returns this
   * reference unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final MaterialButton countryDialCodeButton;

  @NonNull
  public final TextInputLayout phoneNumberInputField;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments as given and
   * checks nothing, because bind has already rejected any lookup that came back null.
   */
  private FragmentPhoneNumberVerificationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull Barrier barrier1,
      @NonNull GradientButton continueButton, @NonNull MaterialButton countryDialCodeButton,
      @NonNull TextInputLayout phoneNumberInputField, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier1 = barrier1;
    this.continueButton = continueButton;
    this.countryDialCodeButton = countryDialCodeButton;
    this.phoneNumberInputField = phoneNumberInputField;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes have no parent to
   * resolve against. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPhoneNumberVerificationInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately, while still passing
    // the parent so the root gets layout params from it. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_phone_number_verification_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view throws while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each successful lookup falls through to the next one, and only a complete set reaches the
    // return inside this block.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one, for example backButton rather than titleLabel.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryDialCodeButton;
      MaterialButton countryDialCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (countryDialCodeButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputField;
      TextInputLayout phoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputField == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even though all
      // six children were found.
      return new FragmentPhoneNumberVerificationInputBinding((ConstraintLayout) rootView, backButton,
          barrier1, continueButton, countryDialCodeButton, phoneNumberInputField, titleLabel);
    }
    // id still holds the id that was not found. getResourceName renders it as package:id/name, so
    // a missing titleLabel gives a message ending in id/titleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a layout that lacks
    // a view fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
