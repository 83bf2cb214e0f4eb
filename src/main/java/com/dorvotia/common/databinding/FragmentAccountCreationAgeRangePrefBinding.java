/*
 * Gives typed access to the fragment_account_creation_age_range_pref layout: a card, a label, a
 * RangeSlider, a button and two text views under a ConstraintLayout root. Both inflate overloads
 * end in bind, which resolves the six children in a fixed order. It builds an immutable holder
 * only when all of them are found. Callers keep the returned object and read its public fields
 * instead of looking views up themselves.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationAgeRangePrefBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ageRangeCard;

  @NonNull
  public final MaterialTextView ageRangeLabel;

  /**
   * Held as a RangeSlider, so the view with R.id.ageRangeSlider must be a RangeSlider or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RangeSlider ageRangeSlider;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationAgeRangePrefBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView ageRangeCard, @NonNull MaterialTextView ageRangeLabel, @NonNull RangeSlider ageRangeSlider, @NonNull MaterialButton ctaButton, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ageRangeCard = ageRangeCard;
    this.ageRangeLabel = ageRangeLabel;
    this.ageRangeSlider = ageRangeSlider;
    this.ctaButton = ctaButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationAgeRangePrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationAgeRangePrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the add, if wanted, happens explicitly next.
    View root = inflater.inflate(R.layout.fragment_account_creation_age_range_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationAgeRangePrefBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null stops the search, so a layout lacking both
    // ageRangeLabel and title reports only ageRangeLabel.
    missingId: {
      id = R.id.ageRangeCard;
      MaterialCardView ageRangeCard = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeCard == null) {
        break missingId;
      }

      id = R.id.ageRangeLabel;
      MaterialTextView ageRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeLabel == null) {
        break missingId;
      }

      id = R.id.ageRangeSlider;
      RangeSlider ageRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSlider == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAccountCreationAgeRangePrefBinding((ConstraintLayout) rootView, ageRangeCard, ageRangeLabel, ageRangeSlider, ctaButton, subtitle, title);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
