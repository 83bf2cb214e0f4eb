/*
 * Binds the fragment_account_creation_highlights layout: a button, a HighlightsSelectionView, and
 * subtitle and title text views under a ConstraintLayout root. Inflation produces the tree, and
 * bind resolves the four children in a fixed sequence. The constructor is private, so bind is the
 * only way to get an instance, and it creates one only when every child is found.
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
import com.dorvotia.common.component_highlights_selection.HighlightsSelectionView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationHighlightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Must be a HighlightsSelectionView instance at R.id.highlightsSelectionView; a different class
   * there makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final HighlightsSelectionView highlightsSelectionView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationHighlightsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull HighlightsSelectionView highlightsSelectionView, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.highlightsSelectionView = highlightsSelectionView;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the root held since construction; the same instance comes back on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-appropriate layout
    // parameters while leaving it detached until the optional addView.
    View root = inflater.inflate(R.layout.fragment_account_creation_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationHighlightsBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ctaButton, highlightsSelectionView, subtitle, title. When subtitle is
    // absent, the break leaves id at R.id.subtitle and title is not checked.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.highlightsSelectionView;
      HighlightsSelectionView highlightsSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsSelectionView == null) {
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

      return new FragmentAccountCreationHighlightsBinding((ConstraintLayout) rootView, ctaButton, highlightsSelectionView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
