/*
 * Binds the fragment_account_creation_group_play_my_partner_selection layout: a RadioGroup, three
 * radio buttons and two text views under a ConstraintLayout root. inflate creates the views, and
 * bind looks up all six children. bind returns a binding only when every one exists; otherwise it
 * throws with the name of the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances are immutable holders, and the radio buttons and their group are separate fields, so
 * callers can reach either directly.
 */
public final class FragmentAccountCreationGroupPlayMyPartnerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton noPartnerButton;

  @NonNull
  public final AppCompatRadioButton oneFemaleButton;

  @NonNull
  public final AppCompatRadioButton oneMaleButton;

  @NonNull
  public final RadioGroup partnerGroup;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, and bind is its sole caller.
   */
  private FragmentAccountCreationGroupPlayMyPartnerSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton noPartnerButton,
      @NonNull AppCompatRadioButton oneFemaleButton, @NonNull AppCompatRadioButton oneMaleButton,
      @NonNull RadioGroup partnerGroup, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.noPartnerButton = noPartnerButton;
    this.oneFemaleButton = oneFemaleButton;
    this.oneMaleButton = oneMaleButton;
    this.partnerGroup = partnerGroup;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayMyPartnerSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayMyPartnerSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater apply layout params suited
    // to that parent. The explicit addView then attaches only on request, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_creation_group_play_my_partner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayMyPartnerSelectionBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null from any lookup leaves the block with id set to that view. For example, if only title
    // is absent, five lookups succeed and id ends as R.id.title.
    missingId: {
      id = R.id.noPartnerButton;
      AppCompatRadioButton noPartnerButton = ViewBindings.findChildViewById(rootView, id);
      if (noPartnerButton == null) {
        break missingId;
      }

      id = R.id.oneFemaleButton;
      AppCompatRadioButton oneFemaleButton = ViewBindings.findChildViewById(rootView, id);
      if (oneFemaleButton == null) {
        break missingId;
      }

      id = R.id.oneMaleButton;
      AppCompatRadioButton oneMaleButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMaleButton == null) {
        break missingId;
      }

      id = R.id.partnerGroup;
      RadioGroup partnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (partnerGroup == null) {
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

      // The root is cast to ConstraintLayout, so the layout file must keep that root type.
      return new FragmentAccountCreationGroupPlayMyPartnerSelectionBinding(
          (ConstraintLayout) rootView, noPartnerButton, oneFemaleButton, oneMaleButton,
          partnerGroup, subtitle, title);
    }
    // This runs only after a break, and the resource name replaces the bare integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
