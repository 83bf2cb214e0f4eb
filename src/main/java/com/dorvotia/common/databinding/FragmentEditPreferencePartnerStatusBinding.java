/*
 * Binds the back button, header and partner-status radio controls of the
 * fragment_edit_preference_partner_status layout to typed final fields. inflate builds the tree
 * and passes its root to bind, which checks the six required children in order and throws on the
 * first one missing, so an instance exists only with every field set.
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

public final class FragmentEditPreferencePartnerStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Its layout id is group_partner; like the radio buttons, the snake_case XML id is exposed under
   * a camelCase field name.
   */
  @NonNull
  public final RadioGroup groupPartner;

  /**
   * A ConstraintLayout nested below the root, distinct from rootView, which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioButton radioButtonNoPartner;

  private FragmentEditPreferencePartnerStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RadioGroup groupPartner,
      @NonNull ConstraintLayout header, @NonNull RadioButton radioButtonFemale,
      @NonNull RadioButton radioButtonMale, @NonNull RadioButton radioButtonNoPartner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.groupPartner = groupPartner;
    this.header = header;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioButtonNoPartner = radioButtonNoPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPreferencePartnerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPreferencePartnerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; parent, when given,
    // supplies only the layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_preference_partner_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPreferencePartnerStatusBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The first missing view in lookup order is the one reported: if group_partner and header are
    // both absent, the message names group_partner.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.group_partner;
      RadioGroup groupPartner = ViewBindings.findChildViewById(rootView, id);
      if (groupPartner == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.radio_button_no_partner;
      RadioButton radioButtonNoPartner = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNoPartner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, even after all six lookups have passed.
      return new FragmentEditPreferencePartnerStatusBinding((ConstraintLayout) rootView, backButton,
          groupPartner, header, radioButtonFemale, radioButtonMale, radioButtonNoPartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
