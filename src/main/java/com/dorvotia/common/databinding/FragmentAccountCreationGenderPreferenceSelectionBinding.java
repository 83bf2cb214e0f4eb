/*
 * Holds typed references to the views of the fragment_account_creation_gender_preference_selection
 * layout: a RadioGroup, three radio buttons, a hint layout and two text views under a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required child by id and creates the binding only when all seven are found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind through the private constructor, so each public field is non-null
 * and final for the binding's whole life.
 */
public final class FragmentAccountCreationGenderPreferenceSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton femaleButton;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final LinearLayoutCompat hintLayout;

  @NonNull
  public final AppCompatRadioButton maleButton;

  @NonNull
  public final AppCompatRadioButton nonBinaryButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationGenderPreferenceSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton femaleButton,
      @NonNull RadioGroup genderGroup, @NonNull LinearLayoutCompat hintLayout,
      @NonNull AppCompatRadioButton maleButton, @NonNull AppCompatRadioButton nonBinaryButton,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.genderGroup = genderGroup;
    this.hintLayout = hintLayout;
    this.maleButton = maleButton;
    this.nonBinaryButton = nonBinaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationGenderPreferenceSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container; use the
    // three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationGenderPreferenceSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the parent only supplies layout params and
    // attaching happens below; a true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_account_creation_gender_preference_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationGenderPreferenceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, and the first one to return null breaks out with id still set to
    // that view's id, skipping the remaining lookups and the return. For example, if femaleButton
    // is found but genderGroup is not, id is R.id.genderGroup when the block is left.
    missingId: {
      id = R.id.femaleButton;
      AppCompatRadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayoutCompat hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // fail here with ClassCastException.
      return new FragmentAccountCreationGenderPreferenceSelectionBinding((ConstraintLayout) rootView,
          femaleButton, genderGroup, hintLayout, maleButton, nonBinaryButton, subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
