/*
 * Gives typed access to the partner status layout: a root ConstraintLayout, a RadioGroup, and
 * three RadioButtons for female, male and no-partner choices. The inflate overloads build the tree
 * and call bind, which fetches each view from the root by ID and throws a NullPointerException
 * naming the first missing one.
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

public final class FragmentProfileCreationPartnerStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton noPartnerButton;

  /**
   * The group and its buttons are separate fields found independently, so the binding itself does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup threeSomePartnerGroup;

  private FragmentProfileCreationPartnerStatusBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton femaleButton, @NonNull RadioButton maleButton, @NonNull RadioButton noPartnerButton, @NonNull RadioGroup threeSomePartnerGroup) {
    this.rootView = rootView;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.noPartnerButton = noPartnerButton;
    this.threeSomePartnerGroup = threeSomePartnerGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationPartnerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationPartnerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only uses parent for LayoutParams; a requested attach is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_creation_partner_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationPartnerStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The buttons are looked up before the group because lookups follow alphabetical ID order;
      // with both maleButton and the group absent, maleButton is the one reported.
      id = R.id.femaleButton;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.maleButton;
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.noPartnerButton;
      RadioButton noPartnerButton = ViewBindings.findChildViewById(rootView, id);
      if (noPartnerButton == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerGroup;
      RadioGroup threeSomePartnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerGroup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new FragmentProfileCreationPartnerStatusBinding((ConstraintLayout) rootView, femaleButton, maleButton, noPartnerButton, threeSomePartnerGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
