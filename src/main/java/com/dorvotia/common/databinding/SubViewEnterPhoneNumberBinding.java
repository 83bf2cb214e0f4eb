/*
 * Binds the sub_view_enter_phone_number layout and exposes seven required children of its
 * ConstraintLayout root: a MaterialCardView, a TextInputLayout, a MaterialButton and four
 * MaterialTextViews. Views come either from inflate, which inflates the layout and passes its root
 * on, or from bind called directly on an existing root. bind resolves every child by id and fails
 * with a NullPointerException naming the first missing one.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * countryButtonText and countrySelectionButton are separate lookups, so the text view is found
   * even when it sits inside the card view rather than directly under the root.
   */
  @NonNull
  public final MaterialTextView countryButtonText;

  @NonNull
  public final MaterialCardView countrySelectionButton;

  /**
   * Ids are searched only beneath this binding's own root, so the same errorMessage, title and
   * subtitle names used in other layouts cannot resolve to views outside it.
   */
  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton verifyPhoneNumberButton;

  /**
   * Only bind calls this, after checking each of the seven views for null.
   */
  private SubViewEnterPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView countryButtonText,
      @NonNull MaterialCardView countrySelectionButton, @NonNull MaterialTextView errorMessage,
      @NonNull TextInputLayout phoneNumberInputLayout, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull MaterialButton verifyPhoneNumberButton) {
    this.rootView = rootView;
    this.countryButtonText = countryButtonText;
    this.countrySelectionButton = countrySelectionButton;
    this.errorMessage = errorMessage;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.verifyPhoneNumberButton = verifyPhoneNumberButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned View is the layout root; the parent, when
    // given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.sub_view_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEnterPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order; with both countryButtonText and title missing, the
    // exception names countryButtonText.
    missingId: {
      id = R.id.countryButtonText;
      MaterialTextView countryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (countryButtonText == null) {
        break missingId;
      }

      id = R.id.countrySelectionButton;
      MaterialCardView countrySelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The field is the TextInputLayout container, not its inner edit field; bind looks up only
      // this id.
      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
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

      id = R.id.verifyPhoneNumberButton;
      MaterialButton verifyPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumberButton == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SubViewEnterPhoneNumberBinding((ConstraintLayout) rootView, countryButtonText,
          countrySelectionButton, errorMessage, phoneNumberInputLayout, subtitle, title,
          verifyPhoneNumberButton);
    }
    // id holds the last id tried, which is the missing one, because each assignment happens just
    // before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
