/*
 * Holds typed references to the root ConstraintLayout of one inflated layout and to seven of its
 * child views, so callers reach them without repeated id lookups. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind resolves every child by id
 * and calls the private constructor only once all of them are present. A caller can also call bind
 * directly on a tree inflated elsewhere. All references are fixed at construction, and the object
 * keeps no other state.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewAccountCreationVerificationConsentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final MaterialTextView consentText1;

  @NonNull
  public final MaterialTextView consentText2;

  @NonNull
  public final MaterialTextView consentTitle;

  @NonNull
  public final MaterialCardView consentTooltipCard;

  @NonNull
  public final ConstraintLayout consentTooltipLayout;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SubViewAccountCreationVerificationConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull MaterialTextView consentText1,
      @NonNull MaterialTextView consentText2, @NonNull MaterialTextView consentTitle,
      @NonNull MaterialCardView consentTooltipCard, @NonNull ConstraintLayout consentTooltipLayout,
      @NonNull MaterialButton ctaButton) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.consentText1 = consentText1;
    this.consentText2 = consentText2;
    this.consentTitle = consentTitle;
    this.consentTooltipCard = consentTooltipCard;
    this.consentTooltipLayout = consentTooltipLayout;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewAccountCreationVerificationConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewAccountCreationVerificationConsentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the view; attaching then happens as a separate step. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.sub_view_account_creation_verification_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in a fixed order, so when several children are missing only the first one in
   * that order is named. Each id is searched among rootView's descendants. If a view is found
   * under an id but has another type, the assignment fails with ClassCastException instead of
   * taking the null branch.
   */
  @NonNull
  public static SubViewAccountCreationVerificationConsentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    // When control breaks out of this block, id still holds the id of the lookup that just failed,
    // which is how the code after the block knows which view to name.
    missingId: {
      id = R.id.agreementCheckBox;
      AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.consentText1;
      MaterialTextView consentText1 = ViewBindings.findChildViewById(rootView, id);
      if (consentText1 == null) {
        break missingId;
      }

      id = R.id.consentText2;
      MaterialTextView consentText2 = ViewBindings.findChildViewById(rootView, id);
      if (consentText2 == null) {
        break missingId;
      }

      id = R.id.consentTitle;
      MaterialTextView consentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentTitle == null) {
        break missingId;
      }

      id = R.id.consentTooltipCard;
      MaterialCardView consentTooltipCard = ViewBindings.findChildViewById(rootView, id);
      if (consentTooltipCard == null) {
        break missingId;
      }

      id = R.id.consentTooltipLayout;
      ConstraintLayout consentTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentTooltipLayout == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when all children were found.
      return new SubViewAccountCreationVerificationConsentBinding((ConstraintLayout) rootView,
          agreementCheckBox, consentText1, consentText2, consentTitle, consentTooltipCard,
          consentTooltipLayout, ctaButton);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message. An id with no matching resource throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
