/*
 * Binds the partner options step of profile creation: a root ConstraintLayout containing a
 * continue button, a ThreeSomePartnerOptions custom view and a title text view. Both inflate
 * overloads inflate the layout and delegate to bind, which resolves the three children in order
 * and throws on the first ID it cannot find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_three_some_options.ThreeSomePartnerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationPartnerOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Typed as the custom view class, so callers use its own API directly; this binding does not
   * reach into its children.
   */
  @NonNull
  public final ThreeSomePartnerOptions threeSomePartnerOptions;

  @NonNull
  public final MaterialTextView title;

  private FragmentProfileCreationPartnerOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull ThreeSomePartnerOptions threeSomePartnerOptions, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.threeSomePartnerOptions = threeSomePartnerOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationPartnerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root-level layout params from the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationPartnerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_creation_partner_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationPartnerOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerOptions;
      // The target type comes from the assignment, so a view under this ID that is not a
      // ThreeSomePartnerOptions throws a ClassCastException here instead of taking the null
      // branch.
      ThreeSomePartnerOptions threeSomePartnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerOptions == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentProfileCreationPartnerOptionsBinding((ConstraintLayout) rootView, continueButton, threeSomePartnerOptions, title);
    }
    // Reached only via a break, at which point id names the failed lookup, such as the title ID
    // when the first two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
