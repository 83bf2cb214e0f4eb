/*
 * Wraps the view_highlight_selection layout, a ConstraintLayout holding a ViewFlipper, a clear
 * ImageFilterView, a GradientButton, a MaterialButton, a hint text, a RecyclerView list and a
 * selected-image ImageFilterView. inflate builds the tree and passes it to bind. bind resolves the
 * seven ids in alphabetical field order. All seven must exist with their declared classes;
 * otherwise binding stops with a NullPointerException for a missing id or a ClassCastException for
 * a wrong class.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewHighlightSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper buttonsFlipper;

  @NonNull
  public final ImageFilterView clearButton;

  /**
   * ctaButton is the custom GradientButton, so the layout must declare that class for this id, or
   * bind fails at the lookup.
   */
  @NonNull
  public final GradientButton ctaButton;

  @NonNull
  public final MaterialButton easilySkipButton;

  @NonNull
  public final MaterialTextView highlightHint;

  /**
   * bind only locates this list and sets no adapter on it, so the caller must supply one.
   */
  @NonNull
  public final RecyclerView highlightList;

  @NonNull
  public final ImageFilterView selectedHighlightImage;

  private ViewHighlightSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper buttonsFlipper, @NonNull ImageFilterView clearButton,
      @NonNull GradientButton ctaButton, @NonNull MaterialButton easilySkipButton,
      @NonNull MaterialTextView highlightHint, @NonNull RecyclerView highlightList,
      @NonNull ImageFilterView selectedHighlightImage) {
    this.rootView = rootView;
    this.buttonsFlipper = buttonsFlipper;
    this.clearButton = clearButton;
    this.ctaButton = ctaButton;
    this.easilySkipButton = easilySkipButton;
    this.highlightHint = highlightHint;
    this.highlightList = highlightList;
    this.selectedHighlightImage = selectedHighlightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHighlightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached, and there is no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHighlightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Keeping attachToRoot false makes inflate return
    // this layout's root, which bind casts; attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_highlight_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHighlightSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the code after the labeled block can name the view
      // that was not found.
      id = R.id.buttonsFlipper;
      ViewFlipper buttonsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlipper == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageFilterView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      // The result type comes from the declared variable, so a view with this id but of another
      // class throws ClassCastException here.
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.easilySkipButton;
      MaterialButton easilySkipButton = ViewBindings.findChildViewById(rootView, id);
      if (easilySkipButton == null) {
        break missingId;
      }

      id = R.id.highlightHint;
      MaterialTextView highlightHint = ViewBindings.findChildViewById(rootView, id);
      if (highlightHint == null) {
        break missingId;
      }

      id = R.id.highlightList;
      RecyclerView highlightList = ViewBindings.findChildViewById(rootView, id);
      if (highlightList == null) {
        break missingId;
      }

      id = R.id.selectedHighlightImage;
      ImageFilterView selectedHighlightImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlightImage == null) {
        break missingId;
      }

      // All lookups have passed. The root must be a ConstraintLayout, or this cast throws.
      return new ViewHighlightSelectionBinding((ConstraintLayout) rootView, buttonsFlipper,
          clearButton, ctaButton, easilySkipButton, highlightHint, highlightList,
          selectedHighlightImage);
    }
    // If easilySkipButton is missing, the three lookups before it succeed, id is
    // R.id.easilySkipButton, and the message ends in :id/easilySkipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
