/*
 * Binds the sub_view_select_city layout: a ConstraintLayout root holding a RecyclerView, a
 * MaterialCardView, an ImageFilterView, a TextInputLayout, a ProgressBar and a title label. The
 * inflate overloads create the tree and delegate to bind. bind finds the six children by id in
 * declaration order, then casts the root and builds the binding, or throws naming the first id it
 * could not find. All references are fixed at construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public final class SubViewSelectCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets an adapter or sets a layout manager in code, so the code using this binding
   * supplies what the list needs to show items.
   */
  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final MaterialCardView searchArea;

  @NonNull
  public final ImageFilterView searchButton;

  /**
   * A TextInputLayout wraps an editable field that has no field of its own here; code reaches that
   * field through getEditText().
   */
  @NonNull
  public final TextInputLayout searchCityInputArea;

  @NonNull
  public final ProgressBar searchCityLoading;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private, so instances are created only by bind after all six lookups succeed.
   */
  private SubViewSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityList, @NonNull MaterialCardView searchArea,
      @NonNull ImageFilterView searchButton, @NonNull TextInputLayout searchCityInputArea,
      @NonNull ProgressBar searchCityLoading, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.searchArea = searchArea;
    this.searchButton = searchButton;
    this.searchCityInputArea = searchCityInputArea;
    this.searchCityLoading = searchCityLoading;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only supplies layout parameters. A
    // null parent combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sub_view_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewSelectCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.searchArea;
      MaterialCardView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageFilterView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchCityInputArea;
      TextInputLayout searchCityInputArea = ViewBindings.findChildViewById(rootView, id);
      if (searchCityInputArea == null) {
        break missingId;
      }

      id = R.id.searchCityLoading;
      ProgressBar searchCityLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchCityLoading == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new SubViewSelectCityBinding((ConstraintLayout) rootView, cityList, searchArea,
          searchButton, searchCityInputArea, searchCityLoading, titleLabel);
    }
    // id holds the lookup that broke out of the block. Because titleLabel is looked up last, it is
    // reported missing only after the other five are found; the message then ends in
    // id/titleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
