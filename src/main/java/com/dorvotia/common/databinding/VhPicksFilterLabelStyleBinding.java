/*
 * Gives typed access to the five required children of the vh_picks_filter_label_style layout under
 * a ConstraintLayout root: two MaterialCardViews, an ImageFilterView and two AppTextViews. inflate
 * builds the tree and passes it to bind. bind looks the children up in alphabetical id order,
 * stops at the first one missing, and reports it by resource name in a NullPointerException. A
 * returned instance has every field non-null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhPicksFilterLabelStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageFilterView dot;

  @NonNull
  public final AppTextView filterName;

  @NonNull
  public final AppTextView visitorCount;

  /**
   * Typed as MaterialCardView, so the view at R.id.visitorCountLayout must be a card or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView visitorCountLayout;

  /**
   * Arguments are positional, and card and visitorCountLayout share a type, as do filterName and
   * visitorCount, so swapping either pair would compile and bind the wrong views.
   */
  private VhPicksFilterLabelStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageFilterView dot,
      @NonNull AppTextView filterName, @NonNull AppTextView visitorCount,
      @NonNull MaterialCardView visitorCountLayout) {
    this.rootView = rootView;
    this.card = card;
    this.dot = dot;
    this.filterName = filterName;
    this.visitorCount = visitorCount;
    this.visitorCountLayout = visitorCountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPicksFilterLabelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPicksFilterLabelStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.vh_picks_filter_label_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPicksFilterLabelStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageFilterView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.filterName;
      AppTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.visitorCount;
      AppTextView visitorCount = ViewBindings.findChildViewById(rootView, id);
      if (visitorCount == null) {
        break missingId;
      }

      // If visitorCountLayout is the one missing, the first four lookups succeed and id still
      // names R.id.visitorCountLayout when the search breaks.
      id = R.id.visitorCountLayout;
      MaterialCardView visitorCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountLayout == null) {
        break missingId;
      }

      return new VhPicksFilterLabelStyleBinding((ConstraintLayout) rootView, card, dot, filterName,
          visitorCount, visitorCountLayout);
    }
    // Turns the int id into a package:id/entry string so the message identifies which child was
    // absent; this path never returns a value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
