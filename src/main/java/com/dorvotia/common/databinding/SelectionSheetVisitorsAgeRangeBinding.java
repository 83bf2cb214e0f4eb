/*
 * Binds the selection_sheet_visitors_age_range layout: a ConstraintLayout root with ten required
 * children. These are a MaterialCardView, a RangeSlider, six MaterialTextView labels and titles, a
 * MaterialButton and a nested ConstraintLayout. inflate builds the views and delegates to bind.
 * bind checks the ten IDs in a fixed order and constructs the binding only when every one
 * resolves; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class SelectionSheetVisitorsAgeRangeBinding implements ViewBinding {
  /**
   * Returned by getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView ageRangeCard;

  @NonNull
  public final MaterialTextView ageRangeLabel;

  /**
   * Only bound here; this class never reads or sets the slider's values or syncs them with
   * minAgeLabel and maxAgeLabel.
   */
  @NonNull
  public final RangeSlider ageRangeSlider;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Resolved by R.id.layout independently of rootView; getRoot always returns rootView, not this
   * field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView maxAgeLabel;

  @NonNull
  public final MaterialTextView minAgeLabel;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private SelectionSheetVisitorsAgeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ageRangeCard, @NonNull MaterialTextView ageRangeLabel,
      @NonNull RangeSlider ageRangeSlider, @NonNull MaterialTextView caption,
      @NonNull MaterialButton ctaButton, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView maxAgeLabel, @NonNull MaterialTextView minAgeLabel,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ageRangeCard = ageRangeCard;
    this.ageRangeLabel = ageRangeLabel;
    this.ageRangeSlider = ageRangeSlider;
    this.caption = caption;
    this.ctaButton = ctaButton;
    this.layout = layout;
    this.maxAgeLabel = maxAgeLabel;
    this.minAgeLabel = minAgeLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetVisitorsAgeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetVisitorsAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so root is the layout root passed to bind; attaching happens
    // explicitly after. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.selection_sheet_visitors_age_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetVisitorsAgeRangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Ten lookups run in field order. If ageRangeCard and ageRangeLabel resolve but ageRangeSlider
    // does not, the third lookup breaks with id set to R.id.ageRangeSlider. The remaining seven
    // IDs, from caption to title, are never searched.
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
      // The view under this ID must be a RangeSlider; any other class throws ClassCastException on
      // assignment rather than triggering the missing-ID path.
      RangeSlider ageRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSlider == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.maxAgeLabel;
      MaterialTextView maxAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxAgeLabel == null) {
        break missingId;
      }

      id = R.id.minAgeLabel;
      MaterialTextView minAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (minAgeLabel == null) {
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

      // Runs only after all ten lookups succeed; the cast throws ClassCastException if the bound
      // view is not a ConstraintLayout.
      return new SelectionSheetVisitorsAgeRangeBinding((ConstraintLayout) rootView, ageRangeCard,
          ageRangeLabel, ageRangeSlider, caption, ctaButton, layout, maxAgeLabel, minAgeLabel,
          subtitle, title);
    }
    // Reached only through a break, so id holds the first ID that failed; getResourceName turns it
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
