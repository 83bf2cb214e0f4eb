/*
 * Provides typed, non-null access to the views in the
 * fragment_picks_preferences_group_player_partner layout, which has a ConstraintLayout root.
 * Either inflate overload loads the layout and delegates to bind. bind resolves each required
 * child by ID in a set order and throws a NullPointerException with the resource name of the first
 * one missing. Unlike the other preference screens in this package, this layout has no loading
 * view. frame and getRoot both expose the layout root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentPicksPreferencesGroupPlayerPartnerBinding implements ViewBinding {
  /**
   * Holds the root; the frame field points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final AppCompatRadioButton femaleButton;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Assigned from the root itself in bind, not found by ID, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final RadioGroup groupPlayPartnerGroup;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatRadioButton maleButton;

  @NonNull
  public final AppCompatRadioButton noPartnerButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final GradientButton saveButtonLegacy;

  @NonNull
  public final AppTextView screenTitle;

  /**
   * Private constructor; bind is the only caller, and it supplies views it has already found and
   * checked for null.
   */
  private FragmentPicksPreferencesGroupPlayerPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull AppCompatRadioButton femaleButton,
      @NonNull ViewFlipper flipper, @NonNull ConstraintLayout frame,
      @NonNull RadioGroup groupPlayPartnerGroup, @NonNull ConstraintLayout header,
      @NonNull AppCompatRadioButton maleButton, @NonNull AppCompatRadioButton noPartnerButton,
      @NonNull MaterialButton saveButton, @NonNull GradientButton saveButtonLegacy,
      @NonNull AppTextView screenTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.femaleButton = femaleButton;
    this.flipper = flipper;
    this.frame = frame;
    this.groupPlayPartnerGroup = groupPlayPartnerGroup;
    this.header = header;
    this.maleButton = maleButton;
    this.noPartnerButton = noPartnerButton;
    this.saveButton = saveButton;
    this.saveButtonLegacy = saveButtonLegacy;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicksPreferencesGroupPlayerPartnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params, so the caller places it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksPreferencesGroupPlayerPartnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only shapes the root's layout params,
    // and attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_picks_preferences_group_player_partner, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach happens first, so a failing bind can leave the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPicksPreferencesGroupPlayerPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Eleven lookups follow in this order. Suppose maleButton is the only one missing:
      // backButton through header succeed, id ends at R.id.maleButton, and noPartnerButton onward
      // are skipped.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.femaleButton;
      AppCompatRadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here, but only after
      // backButton, femaleButton and flipper were found.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.groupPlayPartnerGroup;
      RadioGroup groupPlayPartnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPartnerGroup == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.maleButton;
      AppCompatRadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.noPartnerButton;
      AppCompatRadioButton noPartnerButton = ViewBindings.findChildViewById(rootView, id);
      if (noPartnerButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonLegacy;
      GradientButton saveButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLegacy == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // Reached only after all eleven finds succeed. The cast of rootView yields the object
      // already held in frame.
      return new FragmentPicksPreferencesGroupPlayerPartnerBinding((ConstraintLayout) rootView,
          backButton, femaleButton, flipper, frame, groupPlayPartnerGroup, header, maleButton,
          noPartnerButton, saveButton, saveButtonLegacy, screenTitle);
    }
    // Maps the failing numeric ID to a package:type/entry name. In the maleButton case above, the
    // message ends in id/maleButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it escapes through inflate with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
