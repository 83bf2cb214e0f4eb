/*
 * Binds a verification intro screen under a ConstraintLayout root. It holds an avatar inside a
 * card, a MaterialButton, and a consent section with a title, two text blocks, a checkbox, and a
 * tooltip card with its own layout. inflate creates the tree from its layout resource, and bind
 * finds ten children by id in declaration order before building the binding. If any lookup fails
 * it throws a NullPointerException naming the first missing id, so a returned binding always has
 * every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView accountAvatar;

  @NonNull
  public final MaterialCardView accountAvatarCard;

  /**
   * Bound without a listener or an initial checked state; this class never reads it.
   */
  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final ConstraintLayout consentLayout;

  @NonNull
  public final MaterialTextView consentText1;

  @NonNull
  public final MaterialTextView consentText2;

  @NonNull
  public final MaterialTextView consentTitle;

  /**
   * consentTooltipCard and consentTooltipLayout are separate lookups; this code does not require
   * either one to contain the other.
   */
  @NonNull
  public final MaterialCardView consentTooltipCard;

  @NonNull
  public final ConstraintLayout consentTooltipLayout;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ViewVerificationIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView accountAvatar, @NonNull MaterialCardView accountAvatarCard,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull ConstraintLayout consentLayout,
      @NonNull MaterialTextView consentText1, @NonNull MaterialTextView consentText2,
      @NonNull MaterialTextView consentTitle, @NonNull MaterialCardView consentTooltipCard,
      @NonNull ConstraintLayout consentTooltipLayout, @NonNull MaterialButton ctaButton) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.accountAvatarCard = accountAvatarCard;
    this.agreementCheckBox = agreementCheckBox;
    this.consentLayout = consentLayout;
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
  public static ViewVerificationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params during inflation but the view is not attached there; addView
    // below does that only when attachToParent is true, and a null parent with true fails at that
    // call.
    View root = inflater.inflate(R.layout.view_verification_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its search, so a break leaves the id of the failed lookup, and
    // no step after a failure runs.
    missingId: {
      id = R.id.accountAvatar;
      ImageFilterView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.accountAvatarCard;
      MaterialCardView accountAvatarCard = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarCard == null) {
        break missingId;
      }

      id = R.id.agreementCheckBox;
      AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      ConstraintLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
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

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewVerificationIntroBinding((ConstraintLayout) rootView, accountAvatar,
          accountAvatarCard, agreementCheckBox, consentLayout, consentText1, consentText2,
          consentTitle, consentTooltipCard, consentTooltipLayout, ctaButton);
    }
    // Example: a layout without consentTooltipLayout passes eight lookups and breaks at the ninth.
    // The message names consentTooltipLayout's resource, not ctaButton's, since ctaButton is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
