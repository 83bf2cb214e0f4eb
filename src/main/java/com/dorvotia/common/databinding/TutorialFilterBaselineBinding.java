/*
 * Wraps the filter tutorial layout, a ConstraintLayout with one text view, so callers reach that
 * text through a field instead of an id lookup. Inflation hands the tree to bind, which returns a
 * binding or throws if the text view is absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class TutorialFilterBaselineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding requires. bind throws if the filterTutorialText id is not found
   * under the root.
   */
  @NonNull
  public final MaterialTextView filterTutorialText;

  private TutorialFilterBaselineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView filterTutorialText) {
    this.rootView = rootView;
    this.filterTutorialText = filterTutorialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFilterBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFilterBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root that bind needs. The parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.tutorial_filter_baseline, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFilterBaselineBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failure path after the block can still read
    // the id that was searched for.
    int id;
    // Leaving this block by break skips the return and falls through to the exception. With a
    // single lookup, any break means filterTutorialText is missing.
    missingId: {
      id = R.id.filterTutorialText;
      MaterialTextView filterTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (filterTutorialText == null) {
        break missingId;
      }

      // The cast needs the top view to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new TutorialFilterBaselineBinding((ConstraintLayout) rootView, filterTutorialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:id/name form rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
