/*
 * Binds the fragment_account_creation_group_play_partner_options layout: five check boxes, a Flow
 * helper, a MaterialButton and two text views under a ConstraintLayout root. Both inflate
 * overloads lead to bind, which requires all nine children. bind either returns them in one
 * immutable object or throws on the first absent id. Each option is an independent check box, and
 * nothing here links their checked states.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationGroupPlayPartnerOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final AppCompatCheckBox oneFemaleButton;

  @NonNull
  public final AppCompatCheckBox oneMaleButton;

  @NonNull
  public final AppCompatCheckBox oneMaleOneFemaleButton;

  /**
   * Flow is a ConstraintLayout helper and is itself a View, so it is looked up and required like
   * the widgets.
   */
  @NonNull
  public final Flow partnerOptionsGroup;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatCheckBox twoFemaleButton;

  @NonNull
  public final AppCompatCheckBox twoMaleButton;

  /**
   * Private; only bind builds instances, so no field can be null.
   */
  private FragmentAccountCreationGroupPlayPartnerOptionsBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton,
      @NonNull AppCompatCheckBox oneFemaleButton, @NonNull AppCompatCheckBox oneMaleButton,
      @NonNull AppCompatCheckBox oneMaleOneFemaleButton, @NonNull Flow partnerOptionsGroup,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title,
      @NonNull AppCompatCheckBox twoFemaleButton, @NonNull AppCompatCheckBox twoMaleButton) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.oneFemaleButton = oneFemaleButton;
    this.oneMaleButton = oneMaleButton;
    this.oneMaleOneFemaleButton = oneMaleOneFemaleButton;
    this.partnerOptionsGroup = partnerOptionsGroup;
    this.subtitle = subtitle;
    this.title = title;
    this.twoFemaleButton = twoFemaleButton;
    this.twoMaleButton = twoMaleButton;
  }

  /**
   * Returns the same root view on every call, and the ConstraintLayout return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayPartnerOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayPartnerOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. The root is added to it
    // afterwards and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_account_creation_group_play_partner_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayPartnerOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow the constructor's field order. A miss at, say, oneMaleOneFemaleButton exits
    // after three successes with id equal to R.id.oneMaleOneFemaleButton, leaving the five later
    // views unsearched.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.oneFemaleButton;
      AppCompatCheckBox oneFemaleButton = ViewBindings.findChildViewById(rootView, id);
      if (oneFemaleButton == null) {
        break missingId;
      }

      id = R.id.oneMaleButton;
      AppCompatCheckBox oneMaleButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMaleButton == null) {
        break missingId;
      }

      id = R.id.oneMaleOneFemaleButton;
      AppCompatCheckBox oneMaleOneFemaleButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMaleOneFemaleButton == null) {
        break missingId;
      }

      id = R.id.partnerOptionsGroup;
      Flow partnerOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptionsGroup == null) {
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

      id = R.id.twoFemaleButton;
      AppCompatCheckBox twoFemaleButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFemaleButton == null) {
        break missingId;
      }

      id = R.id.twoMaleButton;
      AppCompatCheckBox twoMaleButton = ViewBindings.findChildViewById(rootView, id);
      if (twoMaleButton == null) {
        break missingId;
      }

      // All nine lookups succeeded here, and the root cast holds only while the layout's top
      // element stays a ConstraintLayout.
      return new FragmentAccountCreationGroupPlayPartnerOptionsBinding((ConstraintLayout) rootView,
          ctaButton, oneFemaleButton, oneMaleButton, oneMaleOneFemaleButton, partnerOptionsGroup,
          subtitle, title, twoFemaleButton, twoMaleButton);
    }
    // id still holds the failed lookup, which getResourceName renders as a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
