/*
 * Binds the sub_view_discount_button layout: a MaterialCardView root with two MaterialTextViews
 * and a nested ConstraintLayout. inflate passes the root to bind. bind resolves countdownLabel,
 * highlightText and layout in that order, and constructs the object only when all three are found.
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

public final class SubViewDiscountButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both label fields are MaterialTextViews, so only the IDs used in bind keep them from being
   * swapped.
   */
  @NonNull
  public final MaterialTextView countdownLabel;

  @NonNull
  public final MaterialTextView highlightText;

  /**
   * A ConstraintLayout found by ID under the card; it is not the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  private SubViewDiscountButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView countdownLabel, @NonNull MaterialTextView highlightText,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.countdownLabel = countdownLabel;
    this.highlightText = highlightText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewDiscountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewDiscountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the card root even when a parent is supplied.
    View root = inflater.inflate(R.layout.sub_view_discount_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewDiscountButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.countdownLabel;
      MaterialTextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.highlightText;
      MaterialTextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.layout;
      // The lookup searches under rootView by ID, so the root card itself is never returned here.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the top view to be a MaterialCardView, or it throws ClassCastException.
      return new SubViewDiscountButtonBinding((MaterialCardView) rootView, countdownLabel,
          highlightText, layout);
    }
    // The resource name of the first missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
