/*
 * Binds the date-of-birth step of profile creation to five typed views plus its ConstraintLayout
 * root. The inflate methods create the tree and call bind. bind looks up each id under the root,
 * throws a NullPointerException naming the first missing one, and otherwise passes everything to
 * the private constructor. The resulting object only exposes final references and getRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationDateOfBirthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: bind fails if the layout drops anchorInputField.
   */
  @NonNull
  public final TextInputLayout anchorInputField;

  @NonNull
  public final GradientButton continueButton;

  /**
   * Typed as MaterialCardView, not a button class, so the layout element with this id must be a
   * MaterialCardView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialCardView dobButton;

  @NonNull
  public final MaterialTextView dobText;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private constructor fed only by bind, which guarantees all five views are non-null.
   */
  private FragmentProfileCreationDateOfBirthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout anchorInputField, @NonNull GradientButton continueButton,
      @NonNull MaterialCardView dobButton, @NonNull MaterialTextView dobText,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.anchorInputField = anchorInputField;
    this.continueButton = continueButton;
    this.dobButton = dobButton;
    this.dobText = dobText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationDateOfBirthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are ignored and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationDateOfBirthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only supplies layout params, and the next step does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile_creation_date_of_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationDateOfBirthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom, so the first absent id in this order is the one reported.
      id = R.id.anchorInputField;
      TextInputLayout anchorInputField = ViewBindings.findChildViewById(rootView, id);
      if (anchorInputField == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dobButton;
      MaterialCardView dobButton = ViewBindings.findChildViewById(rootView, id);
      if (dobButton == null) {
        break missingId;
      }

      id = R.id.dobText;
      MaterialTextView dobText = ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentProfileCreationDateOfBirthBinding((ConstraintLayout) rootView,
          anchorInputField, continueButton, dobButton, dobText, title);
    }
    // id holds the failing lookup's id, which getResourceName formats as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
