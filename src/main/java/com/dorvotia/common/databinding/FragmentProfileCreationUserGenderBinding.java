/*
 * Binds the fragment_profile_creation_user_gender layout: a back button, two RadioGroups and four
 * RadioButtons under a ConstraintLayout root. inflate produces the view tree and hands it to bind,
 * which requires all seven children and fails on the first one it cannot find. The layout holds
 * two button pairs, femaleButton/maleButton and radioButtonFemale/radioButtonMale, plus two
 * groups, genderGroup and groupGender. Code that reads the chosen gender therefore has to know
 * which group its listeners are attached to.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileCreationUserGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final RadioButton femaleButton;

  /**
   * One of two RadioGroup fields; the binding itself does not relate either group to any
   * particular pair of buttons, since that comes from where the views sit in the layout.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioGroup groupGender;

  @NonNull
  public final RadioButton maleButton;

  /**
   * Bound from the resource id radio_button_female; the field name is the camel-case form of that
   * id, unlike femaleButton, whose id already matches its name.
   */
  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  private FragmentProfileCreationUserGenderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonBack, @NonNull RadioButton femaleButton, @NonNull RadioGroup genderGroup, @NonNull RadioGroup groupGender, @NonNull RadioButton maleButton, @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonMale) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.femaleButton = femaleButton;
    this.genderGroup = genderGroup;
    this.groupGender = groupGender;
    this.maleButton = maleButton;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root joins parent through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_creation_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationUserGenderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null skips the constructor and falls through to the
    // error path, with id still holding the failing lookup.
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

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

      id = R.id.groupGender;
      RadioGroup groupGender = ViewBindings.findChildViewById(rootView, id);
      if (groupGender == null) {
        break missingId;
      }

      id = R.id.maleButton;
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      // Lookups use findChildViewById, which searches the root's descendants. A view with one of
      // these ids placed outside rootView's subtree is not found and causes the exception below.
      id = R.id.radio_button_female;
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radio_button_male;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded, which is what makes every
      // field safe to use without null checks.
      return new FragmentProfileCreationUserGenderBinding((ConstraintLayout) rootView, buttonBack, femaleButton, genderGroup, groupGender, maleButton, radioButtonFemale, radioButtonMale);
    }
    // For example, if every view except groupGender exists, id is R.id.groupGender here, and the
    // message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
