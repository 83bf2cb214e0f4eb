/*
 * Gives typed access to the seven required child views of the compound_button_flirts_product
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. bind then either builds the holder or throws for the first id
 * it cannot find. The root and the found views sit in final fields set once by the private
 * constructor, so an instance can only come from inflate or bind.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Nothing here changes after construction, and no public field can be null, because the only call
 * to the constructor comes after every lookup in bind has succeeded.
 */
public final class CompoundButtonFlirtsProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView highlightLabel;

  @NonNull
  public final MaterialCardView highlightLayout;

  @NonNull
  public final MaterialTextView numberOfFlirts;

  @NonNull
  public final MaterialTextView pricePerFlirtLabel;

  @NonNull
  public final MaterialTextView totalPriceLabel;

  @NonNull
  public final MaterialTextView unitLabel;

  /**
   * Kept private so that the non-null guarantee that bind establishes cannot be skipped by
   * building an instance with missing views.
   */
  private CompoundButtonFlirtsProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialTextView highlightLabel,
      @NonNull MaterialCardView highlightLayout, @NonNull MaterialTextView numberOfFlirts,
      @NonNull MaterialTextView pricePerFlirtLabel, @NonNull MaterialTextView totalPriceLabel,
      @NonNull MaterialTextView unitLabel) {
    this.rootView = rootView;
    this.card = card;
    this.highlightLabel = highlightLabel;
    this.highlightLayout = highlightLayout;
    this.numberOfFlirts = numberOfFlirts;
    this.pricePerFlirtLabel = pricePerFlirtLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.unitLabel = unitLabel;
  }

  /**
   * Returns the same view that was handed to bind, typed as ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root carries
   * none until some caller adds it to a ViewGroup.
   */
  @NonNull
  public static CompoundButtonFlirtsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompoundButtonFlirtsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params from the layout root's
    // attributes; attaching is done separately, so the value returned is the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.compound_button_flirts_product, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up card, highlightLabel, highlightLayout, numberOfFlirts, pricePerFlirtLabel,
   * totalPriceLabel and unitLabel in that order. For example, if card is present but
   * highlightLabel is not, the block is left with id set to R.id.highlightLabel and the remaining
   * five lookups never run.
   */
  @NonNull
  public static CompoundButtonFlirtsProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.highlightLabel;
      MaterialTextView highlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (highlightLabel == null) {
        break missingId;
      }

      id = R.id.highlightLayout;
      MaterialCardView highlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlightLayout == null) {
        break missingId;
      }

      id = R.id.numberOfFlirts;
      MaterialTextView numberOfFlirts = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFlirts == null) {
        break missingId;
      }

      id = R.id.pricePerFlirtLabel;
      MaterialTextView pricePerFlirtLabel = ViewBindings.findChildViewById(rootView, id);
      if (pricePerFlirtLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      MaterialTextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      MaterialTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when all seven children were found.
      return new CompoundButtonFlirtsProductBinding((ConstraintLayout) rootView, card, highlightLabel,
          highlightLayout, numberOfFlirts, pricePerFlirtLabel, totalPriceLabel, unitLabel);
    }
    // Only reached through a break, so id holds the first missing view's id, which getResourceName
    // turns into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
