/*
 * Binds the country selection layout: a header, a back button typed as ImageView, a filter text
 * field and the RecyclerView recyclerViewCountry. bind looks up the four views under the root and
 * stops at the first id with no view. Otherwise it wraps them, with the root, in an immutable
 * binding, which is returned to the inflate methods or to any direct caller.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhoneNumberVerificationSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerViewCountry;

  @NonNull
  public final TextInputLayout textFieldFilter;

  /**
   * Stores the four children and the root exactly as bind resolved them; there is no validation
   * here.
   */
  private FragmentPhoneNumberVerificationSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recyclerViewCountry, @NonNull TextInputLayout textFieldFilter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.recyclerViewCountry = recyclerViewCountry;
    this.textFieldFilter = textFieldFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberVerificationSelectCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not applied and
    // the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationSelectCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attach stays false so that attaching is handled just
    // below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number_verification_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationSelectCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Here backButton is an ImageView, not the MaterialButton used in the other phone
      // verification bindings. If the layout holds a type that cannot be assigned to ImageView,
      // this assignment throws ClassCastException.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Ids use underscores, such as recycler_view_country and text_field_filter, while the fields
      // use camelCase; error messages show the id spelling.
      id = R.id.recycler_view_country;
      RecyclerView recyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.text_field_filter;
      TextInputLayout textFieldFilter = ViewBindings.findChildViewById(rootView, id);
      if (textFieldFilter == null) {
        break missingId;
      }

      return new FragmentPhoneNumberVerificationSelectCountryBinding((ConstraintLayout) rootView,
          backButton, header, recyclerViewCountry, textFieldFilter);
    }
    // The name looked up is that of the one id whose view was absent, since each earlier id was
    // replaced before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
