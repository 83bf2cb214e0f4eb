/*
 * Binds the bottom_sheet_country_selection layout, whose root is a MaterialCardView holding a
 * country RecyclerView, a TextInputLayout, a cancel text view and an ImageFilterView. Inflation
 * creates the root, and bind fills five final fields by ID, checking them in a fixed order and
 * throwing on the first absent one. A caller holding a binding can therefore use every field
 * without null checks.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView bottomSheetHover;

  @NonNull
  public final MaterialTextView cancelButton;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  /**
   * Only bind calls this, after each of the five lookups returned a view.
   */
  private BottomSheetCountrySelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView bottomSheetHover, @NonNull MaterialTextView cancelButton,
      @NonNull RecyclerView countryList, @NonNull ConstraintLayout layout,
      @NonNull TextInputLayout phoneNumberInputLayout) {
    this.rootView = rootView;
    this.bottomSheetHover = bottomSheetHover;
    this.cancelButton = cancelButton;
    this.countryList = countryList;
    this.layout = layout;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the card itself rather than parent. The
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCountrySelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each search so that a break carries the failed ID out of the block;
    // the first null ends the checks.
    missingId: {
      id = R.id.bottomSheetHover;
      ImageFilterView bottomSheetHover = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHover == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a MaterialCardView, matching the rootView field
      // type.
      return new BottomSheetCountrySelectionBinding((MaterialCardView) rootView, bottomSheetHover,
          cancelButton, countryList, layout, phoneNumberInputLayout);
    }
    // If bottomSheetHover and cancelButton exist but countryList does not, id is R.id.countryList
    // and the message names package:id/countryList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
