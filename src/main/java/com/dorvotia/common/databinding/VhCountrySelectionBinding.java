/*
 * Binds the vh_country_selection layout: a MaterialCardView root with text views for a flag, a
 * country name and a dial code, plus a divider. The inflate overloads produce the view tree and
 * pass it to bind. bind looks up the four children in declaration order. The first child that is
 * missing ends the lookup with a NullPointerException carrying its resource name; otherwise bind
 * returns the binding with every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView countryFlagLabel;

  @NonNull
  public final MaterialTextView countryName;

  @NonNull
  public final MaterialTextView dialCodeLabel;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private VhCountrySelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView countryFlagLabel, @NonNull MaterialTextView countryName,
      @NonNull MaterialTextView dialCodeLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.countryFlagLabel = countryFlagLabel;
    this.countryName = countryName;
    this.dialCodeLabel = dialCodeLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCountrySelectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryFlagLabel;
      MaterialTextView countryFlagLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagLabel == null) {
        break missingId;
      }

      id = R.id.countryName;
      MaterialTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.dialCodeLabel;
      MaterialTextView dialCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialCodeLabel == null) {
        break missingId;
      }

      // Last lookup, so the divider is only checked once all three text views have been found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws a ClassCastException.
      return new VhCountrySelectionBinding((MaterialCardView) rootView, countryFlagLabel,
          countryName, dialCodeLabel, divider);
    }
    // id holds the failing lookup. For example, if countryFlagLabel and countryName exist but
    // dialCodeLabel does not, the exception names dialCodeLabel and the divider is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
