/*
 * Holds typed references to the views of the fragment_picks_preferences_gender_preference layout,
 * whose root is a ConstraintLayout. Both inflate overloads load that layout and pass the root to
 * bind. bind looks up each required child by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Once an instance exists, every field is final and already
 * null-checked, so callers can read views straight from the fields. getRoot returns the same
 * layout object that frame holds.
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
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentPicksPreferencesGenderPreferenceBinding implements ViewBinding {
  /**
   * Same object as frame; bind passes the root in twice, once for each field.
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
   * Not a child lookup: bind casts the root itself into this field, so frame == getRoot() always
   * holds.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final RadioGroup genderPreferenceGroup;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final AppCompatRadioButton maleButton;

  @NonNull
  public final AppCompatRadioButton nonBinaryButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final GradientButton saveButtonLegacy;

  @NonNull
  public final AppTextView screenTitle;

  /**
   * Private, so instances only come from bind, which has already found and null-checked every
   * child passed in here.
   */
  private FragmentPicksPreferencesGenderPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull AppCompatRadioButton femaleButton,
      @NonNull ViewFlipper flipper, @NonNull ConstraintLayout frame,
      @NonNull RadioGroup genderPreferenceGroup, @NonNull ConstraintLayout header,
      @NonNull DownLoadingView loading, @NonNull AppCompatRadioButton maleButton,
      @NonNull AppCompatRadioButton nonBinaryButton, @NonNull MaterialButton saveButton,
      @NonNull GradientButton saveButtonLegacy, @NonNull AppTextView screenTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.femaleButton = femaleButton;
    this.flipper = flipper;
    this.frame = frame;
    this.genderPreferenceGroup = genderPreferenceGroup;
    this.header = header;
    this.loading = loading;
    this.maleButton = maleButton;
    this.nonBinaryButton = nonBinaryButton;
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
  public static FragmentPicksPreferencesGenderPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater builds no layout params from a container and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksPreferencesGenderPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. A non-null parent still lets the inflater
    // give the root layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_picks_preferences_gender_preference, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPicksPreferencesGenderPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Lookups run strictly in this order. If femaleButton is absent, id stays at
      // R.id.femaleButton, control leaves the block, and flipper and every later view are never
      // searched.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only after backButton, femaleButton and flipper were all found.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.genderPreferenceGroup;
      RadioGroup genderPreferenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderPreferenceGroup == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.maleButton;
      AppCompatRadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.nonBinaryButton;
      AppCompatRadioButton nonBinaryButton = ViewBindings.findChildViewById(rootView, id);
      if (nonBinaryButton == null) {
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

      // Reached only when all eleven child lookups succeeded. The second cast of rootView yields
      // the same object already stored in frame.
      return new FragmentPicksPreferencesGenderPreferenceBinding((ConstraintLayout) rootView,
          backButton, femaleButton, flipper, frame, genderPreferenceGroup, header, loading,
          maleButton, nonBinaryButton, saveButton, saveButtonLegacy, screenTitle);
    }
    // Converts the numeric ID to its resource name, in package:type/entry form. For example, if
    // only screenTitle is missing, the message ends in id/screenTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, and it propagates out of
    // either inflate overload unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
