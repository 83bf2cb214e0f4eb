/*
 * Binds the three-some setting layout: a root ConstraintLayout, a RadioGroup, and yes and no
 * RadioButtons. inflate builds the view tree and passes it to bind. bind resolves the three
 * children by ID and returns an instance only if every one is present; otherwise it throws with
 * the missing ID's resource name.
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

public final class FragmentProfileCreationThreeSomeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton noButton;

  /**
   * Only the group is stored beside the two buttons; which button is checked is read from the
   * views, not kept here.
   */
  @NonNull
  public final RadioGroup threeSomeSettingGroup;

  @NonNull
  public final RadioButton yesButton;

  private FragmentProfileCreationThreeSomeSettingBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton noButton, @NonNull RadioGroup threeSomeSettingGroup, @NonNull RadioButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.threeSomeSettingGroup = threeSomeSettingGroup;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationThreeSomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params in the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationThreeSomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_creation_three_some_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationThreeSomeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noButton is checked before the group and yesButton; if noButton alone is missing, id still
      // holds its ID when the block is left.
      id = R.id.noButton;
      RadioButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.threeSomeSettingGroup;
      RadioGroup threeSomeSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeSettingGroup == null) {
        break missingId;
      }

      id = R.id.yesButton;
      RadioButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new FragmentProfileCreationThreeSomeSettingBinding((ConstraintLayout) rootView, noButton, threeSomeSettingGroup, yesButton);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
