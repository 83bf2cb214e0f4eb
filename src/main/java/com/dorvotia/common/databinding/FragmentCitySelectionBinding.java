/*
 * Binds the fragment_city_selection layout: a RecyclerView for the city list, a loading
 * ProgressBar, a search button drawn with ImageFilterView and a TextInputLayout for the search
 * text. inflate builds the tree and hands its root to bind. bind finds the four views in order and
 * returns the binding, or throws a NullPointerException naming the first missing id. The binding
 * holds only references; adapters, listeners and loading state are left to the caller.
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
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageFilterView searchButton;

  /**
   * TextInputLayout wraps the editable field; the typed text is read from its inner EditText,
   * which this binding does not expose separately.
   */
  @NonNull
  public final TextInputLayout searchCityInputArea;

  private FragmentCitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cityList, @NonNull ProgressBar loading,
      @NonNull ImageFilterView searchButton, @NonNull TextInputLayout searchCityInputArea) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.loading = loading;
    this.searchButton = searchButton;
    this.searchCityInputArea = searchCityInputArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes layout params, and the view returned is the
    // layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // cityList is looked up first, so it is the one named when several views are absent.
      id = R.id.cityList;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // The cast requires a ConstraintLayout root; a different root type would throw
      // ClassCastException.
      return new FragmentCitySelectionBinding((ConstraintLayout) rootView, cityList, loading,
          searchButton, searchCityInputArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
