/*
 * Binds the four children of the sub_view_empty_visitor_after_filtered layout, rooted in a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, the single
 * place that resolves ids. bind either returns a binding holding every child or throws for the
 * first one missing. Callers use getRoot to place the view and the fields to reach its image,
 * space, title and reset button.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEmptyVisitorAfterFilteredBinding implements ViewBinding {
  /**
   * Stored after the cast in bind; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyVisitorAfterFilteredImg;

  @NonNull
  public final Space emptyVisitorAfterFilteredSpace;

  @NonNull
  public final MaterialTextView emptyVisitorAfterFilteredTitle;

  @NonNull
  public final MaterialButton resetFiltersButton;

  private SubViewEmptyVisitorAfterFilteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyVisitorAfterFilteredImg,
      @NonNull Space emptyVisitorAfterFilteredSpace,
      @NonNull MaterialTextView emptyVisitorAfterFilteredTitle,
      @NonNull MaterialButton resetFiltersButton) {
    this.rootView = rootView;
    this.emptyVisitorAfterFilteredImg = emptyVisitorAfterFilteredImg;
    this.emptyVisitorAfterFilteredSpace = emptyVisitorAfterFilteredSpace;
    this.emptyVisitorAfterFilteredTitle = emptyVisitorAfterFilteredTitle;
    this.resetFiltersButton = resetFiltersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEmptyVisitorAfterFilteredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller is responsible for adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEmptyVisitorAfterFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back; attaching is
    // handled by hand below.
    View root = inflater.inflate(R.layout.sub_view_empty_visitor_after_filtered, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEmptyVisitorAfterFilteredBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Four lookups run in field order, with id updated first, so a break leaves id at the failed
    // view. Example: if the title is absent, the image and space succeed, the third lookup breaks,
    // and the error names emptyVisitorAfterFilteredTitle.
    missingId: {
      id = R.id.emptyVisitorAfterFilteredImg;
      ImageView emptyVisitorAfterFilteredImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorAfterFilteredImg == null) {
        break missingId;
      }

      id = R.id.emptyVisitorAfterFilteredSpace;
      Space emptyVisitorAfterFilteredSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorAfterFilteredSpace == null) {
        break missingId;
      }

      id = R.id.emptyVisitorAfterFilteredTitle;
      MaterialTextView emptyVisitorAfterFilteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyVisitorAfterFilteredTitle == null) {
        break missingId;
      }

      id = R.id.resetFiltersButton;
      MaterialButton resetFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFiltersButton == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new SubViewEmptyVisitorAfterFilteredBinding((ConstraintLayout) rootView,
          emptyVisitorAfterFilteredImg, emptyVisitorAfterFilteredSpace,
          emptyVisitorAfterFilteredTitle, resetFiltersButton);
    }
    // Resolves the int id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
