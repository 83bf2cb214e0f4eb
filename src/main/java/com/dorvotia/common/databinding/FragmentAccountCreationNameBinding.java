/*
 * Gives typed access to the name-entry layout: its root ConstraintLayout, a call-to-action button,
 * an error text view, a TextInputLayout, and title and subtitle text views. Callers inflate
 * through either inflate overload or hand an existing view tree to bind. All paths converge on
 * bind, which checks every required view before building the instance through the private
 * constructor.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationNameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull MaterialTextView errorMessage, @NonNull TextInputLayout nameInputLayout, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.errorMessage = errorMessage;
    this.nameInputLayout = nameInputLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's XML layout params are not applied at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_creation_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // errorMessage is required even if the layout starts it hidden: findViewById still finds
      // views whose visibility is GONE, so only removing it from the layout triggers the failure
      // path.
      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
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

      // The cast demands a ConstraintLayout root; any other root type fails here with a
      // ClassCastException after all five lookups have passed.
      return new FragmentAccountCreationNameBinding((ConstraintLayout) rootView, ctaButton, errorMessage, nameInputLayout, subtitle, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing input field yields a
    // message ending in id/nameInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
