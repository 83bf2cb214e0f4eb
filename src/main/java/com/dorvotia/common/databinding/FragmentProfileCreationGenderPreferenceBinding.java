/*
 * Binds the gender preference step of profile creation: a title, a RadioGroup and three
 * RadioButtons. Inflation goes through bind, which looks up five ids under the root in order. It
 * throws, naming the first id that has no view, and otherwise builds the binding with the root
 * cast to ConstraintLayout. All references are final and fixed at construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationGenderPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three RadioButton fields; bind requires each of them along with genderGroup.
   */
  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton nonBinaryButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this, after every lookup succeeds, so no argument is null.
   */
  private FragmentProfileCreationGenderPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton femaleButton, @NonNull RadioGroup genderGroup,
      @NonNull RadioButton maleButton, @NonNull RadioButton nonBinaryButton,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.genderGroup = genderGroup;
    this.maleButton = maleButton;
    this.nonBinaryButton = nonBinaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationGenderPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are dropped and the caller must
    // add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationGenderPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; when attachToParent is true, the next step adds the view, and that requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_creation_gender_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationGenderPreferenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each RadioButton is found under the root by its own id. bind does not check that the
      // buttons sit inside genderGroup, so how they group depends on the layout alone.
      id = R.id.femaleButton;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.maleButton;
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.nonBinaryButton;
      RadioButton nonBinaryButton = ViewBindings.findChildViewById(rootView, id);
      if (nonBinaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all five lookups have passed.
      return new FragmentProfileCreationGenderPreferenceBinding((ConstraintLayout) rootView,
          femaleButton, genderGroup, maleButton, nonBinaryButton, title);
    }
    // id is the one whose lookup failed; for example, a missing nonBinaryButton gives a message
    // ending in id/nonBinaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
