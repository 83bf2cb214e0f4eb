/*
 * Holds typed references to five child views of the vh_picks_filter_variant layout and to its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up card, dot,
 * filterName, visitorCount and visitorCountLayout in that order. bind constructs the binding only
 * when all five are present; otherwise it throws, naming the first missing id.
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

public final class VhPicksFilterVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child card found under R.id.card. It is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageFilterView dot;

  @NonNull
  public final AppTextView filterName;

  @NonNull
  public final AppTextView visitorCount;

  @NonNull
  public final MaterialCardView visitorCountLayout;

  private VhPicksFilterVariantBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the caller
   * must attach the view itself.
   */
  @NonNull
  public static VhPicksFilterVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by this method's own addView call, not by the inflater. parent may
   * therefore be null only when attachToParent is false.
   */
  @NonNull
  public static VhPicksFilterVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_picks_filter_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree. Every lookup must succeed before anything is constructed, and a child
   * of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static VhPicksFilterVariantBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Lookup order sets what is reported: with dot and visitorCount both missing, the error
      // names dot.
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

      id = R.id.visitorCountLayout;
      MaterialCardView visitorCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children were found.
      return new VhPicksFilterVariantBinding((ConstraintLayout) rootView, card, dot, filterName,
          visitorCount, visitorCountLayout);
    }
    // id still holds the failed lookup, for example R.id.dot when only dot is absent. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
