/*
 * Binds the vh_visitors_filters layout, whose root is a MaterialCardView holding a label text view
 * and a FrameLayout. inflate creates the views from the layout resource and calls bind. bind finds
 * label, then layout, by id and builds the holder. If either is absent it throws a
 * NullPointerException naming it, so callers never receive a holder with a null field.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVisitorsFiltersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final FrameLayout layout;

  private VhVisitorsFiltersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView label, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.label = label;
    this.layout = layout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the card itself rather than the parent. A true
    // attachToParent then adds the card through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_visitors_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // label is checked before layout, so when both are missing the message names label.
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root must be the layout's MaterialCardView; another root type fails the cast with
      // ClassCastException.
      return new VhVisitorsFiltersBinding((MaterialCardView) rootView, label, layout);
    }
    // id still holds the failed lookup, so the message gives that view's resource name, such as
    // one ending in "id/layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
