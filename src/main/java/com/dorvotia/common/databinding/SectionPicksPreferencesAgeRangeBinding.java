/*
 * Turns the section_picks_preferences_age_range layout into a typed holder of its card root and
 * four child views. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

public final class SectionPicksPreferencesAgeRangeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppTextView ageRangeCaption;

  @NonNull
  public final AppTextView ageRangeDisplayText;

  @NonNull
  public final RangeSlider ageRangeSlider;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; here it is only
   * looked up and held.
   */
  @NonNull
  public final Flow topLabels;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private SectionPicksPreferencesAgeRangeBinding(@NonNull MaterialCardView rootView,
      @NonNull AppTextView ageRangeCaption, @NonNull AppTextView ageRangeDisplayText,
      @NonNull RangeSlider ageRangeSlider, @NonNull Flow topLabels) {
    this.rootView = rootView;
    this.ageRangeCaption = ageRangeCaption;
    this.ageRangeDisplayText = ageRangeDisplayText;
    this.ageRangeSlider = ageRangeSlider;
    this.topLabels = topLabels;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPicksPreferencesAgeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPicksPreferencesAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params, and attaching
    // is done below so bind sees the same root either way.
    View root = inflater.inflate(R.layout.section_picks_preferences_age_range, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPicksPreferencesAgeRangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.ageRangeCaption;
      AppTextView ageRangeCaption = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeCaption == null) {
        break missingId;
      }

      id = R.id.ageRangeDisplayText;
      AppTextView ageRangeDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeDisplayText == null) {
        break missingId;
      }

      id = R.id.ageRangeSlider;
      RangeSlider ageRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSlider == null) {
        break missingId;
      }

      id = R.id.topLabels;
      Flow topLabels = ViewBindings.findChildViewById(rootView, id);
      if (topLabels == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a MaterialCardView
      // throws ClassCastException here.
      return new SectionPicksPreferencesAgeRangeBinding((MaterialCardView) rootView,
          ageRangeCaption, ageRangeDisplayText, ageRangeSlider, topLabels);
    }
    // id keeps its value from the failed check, so if both ageRangeSlider and topLabels are
    // absent, only ageRangeSlider is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
