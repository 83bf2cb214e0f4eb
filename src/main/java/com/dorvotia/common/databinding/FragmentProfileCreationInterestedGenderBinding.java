/*
 * Gives typed access to the seven views of the fragment_profile_creation_interested_gender layout:
 * a back button, a RadioGroup, an icon, a title and three RadioButtons. inflate builds the layout
 * and calls bind, and bind can also be called on an existing tree. Each view is looked up by id in
 * a fixed order. The first one not found stops binding with a NullPointerException naming its id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationInterestedGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  /**
   * bind checks only that each radio button id exists somewhere under the root, not that the three
   * buttons sit inside groupGender.
   */
  @NonNull
  public final RadioGroup groupGender;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final MaterialTextView labelTitle;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioButton radioButtonNonBinary;

  /**
   * Private; the only caller is bind, after every lookup has returned a view.
   */
  private FragmentProfileCreationInterestedGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull RadioGroup groupGender,
      @NonNull ImageView hintIcon, @NonNull MaterialTextView labelTitle,
      @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonMale,
      @NonNull RadioButton radioButtonNonBinary) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.groupGender = groupGender;
    this.hintIcon = hintIcon;
    this.labelTitle = labelTitle;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioButtonNonBinary = radioButtonNonBinary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationInterestedGenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationInterestedGenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout root rather than parent;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_profile_creation_interested_gender, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationInterestedGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Exits at the first null, so views after a missing one are never looked up.
    missingId: {
      // Layout ids here are snake_case while fields are camel case: R.id.button_back is stored in
      // buttonBack, and R.id.group_gender in groupGender.
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.group_gender;
      RadioGroup groupGender = ViewBindings.findChildViewById(rootView, id);
      if (groupGender == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camel case, so the layout must declare it exactly as
      // hintIcon.
      id = R.id.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.label_title;
      MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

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

      id = R.id.radio_button_non_binary;
      RadioButton radioButtonNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNonBinary == null) {
        break missingId;
      }

      // Constructed only after all seven checks pass; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentProfileCreationInterestedGenderBinding((ConstraintLayout) rootView,
          buttonBack, groupGender, hintIcon, labelTitle, radioButtonFemale, radioButtonMale,
          radioButtonNonBinary);
    }
    // For example, if radio_button_male is absent, id still holds R.id.radio_button_male and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
