/*
 * Binds the sub_view_profile_creation_verification_consent layout, rooted in a ConstraintLayout,
 * to seven typed child views, among them a checkbox, text views, a card, a nested ConstraintLayout
 * and a GradientButton. Both inflate overloads pass the inflated root to bind. bind looks the
 * children up one after another and either constructs the binding with all of them or throws,
 * naming the first missing id. Field types must match the layout's actual view classes, since each
 * lookup's result is cast on assignment.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewProfileCreationVerificationConsentBinding implements ViewBinding {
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

  /**
   * This ConstraintLayout is a child found under the root, separate from the private rootView
   * field.
   */
  @NonNull
  public final ConstraintLayout consentTooltipLayout;

  @NonNull
  public final GradientButton ctaButton;

  private SubViewProfileCreationVerificationConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull MaterialTextView consentText1,
      @NonNull MaterialTextView consentText2, @NonNull MaterialTextView consentTitle,
      @NonNull MaterialCardView consentTooltipCard,
      @NonNull ConstraintLayout consentTooltipLayout, @NonNull GradientButton ctaButton) {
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
  public static SubViewProfileCreationVerificationConsentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so nothing supplies a container for the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewProfileCreationVerificationConsentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's ConstraintLayout root; the parent
    // is used only for layout params until addView below.
    View root = inflater.inflate(R.layout.sub_view_profile_creation_verification_consent, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewProfileCreationVerificationConsentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in the order agreementCheckBox, consentText1, consentText2, consentTitle,
    // consentTooltipCard, consentTooltipLayout, ctaButton. Each lookup after the first missing one
    // is skipped.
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
      // The search covers the views under rootView, so this id must sit on a descendant; the root
      // ConstraintLayout itself is not matched.
      ConstraintLayout consentTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentTooltipLayout == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      // If a ctaButton id resolves to a view that is not a GradientButton, the assignment throws
      // ClassCastException instead of breaking out.
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new SubViewProfileCreationVerificationConsentBinding((ConstraintLayout) rootView,
          agreementCheckBox, consentText1, consentText2, consentTitle, consentTooltipCard,
          consentTooltipLayout, ctaButton);
    }
    // For example, with the first four views present and consentTooltipCard absent, id holds
    // R.id.consentTooltipCard, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
