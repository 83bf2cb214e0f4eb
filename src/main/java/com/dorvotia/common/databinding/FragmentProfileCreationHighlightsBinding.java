/*
 * Turns the highlights step of profile creation into typed references: a root ConstraintLayout,
 * four buttons (back, clear, continue, skip), a hint text view, a RecyclerView, an image view for
 * the selected highlight and a nested ViewHighlightSelectionBinding. bind resolves the children in
 * alphabetical order of their IDs, stopping at the first one that is missing. It wraps the
 * highlightSelectionView subtree in its own binding before building this instance.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationHighlightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialTextView highlightHint;

  @NonNull
  public final RecyclerView highlightList;

  /**
   * Holds a nested binding instead of the raw view, so the selection view's own children are
   * reached through this field.
   */
  @NonNull
  public final ViewHighlightSelectionBinding highlightSelectionView;

  @NonNull
  public final ImageView selectedHighlightImage;

  @NonNull
  public final MaterialButton skipButton;

  private FragmentProfileCreationHighlightsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton clearButton, @NonNull MaterialButton continueButton, @NonNull MaterialTextView highlightHint, @NonNull RecyclerView highlightList, @NonNull ViewHighlightSelectionBinding highlightSelectionView, @NonNull ImageView selectedHighlightImage, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.continueButton = continueButton;
    this.highlightHint = highlightHint;
    this.highlightList = highlightList;
    this.highlightSelectionView = highlightSelectionView;
    this.selectedHighlightImage = selectedHighlightImage;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams; attachment is done manually afterwards,
    // and asking for it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_creation_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationHighlightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.highlightSelectionView;
      // Looked up as a plain View because only its subtree matters here. It is then handed to
      // ViewHighlightSelectionBinding.bind, and anything that call throws propagates out of this
      // method uncaught.
      View highlightSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (highlightSelectionView == null) {
        break missingId;
      }
      // The nested bind runs before selectedHighlightImage and skipButton are checked, so a
      // failure inside it surfaces before a missing image or skip button would be reported.
      ViewHighlightSelectionBinding binding_highlightSelectionView = ViewHighlightSelectionBinding.bind(highlightSelectionView);

      id = R.id.selectedHighlightImage;
      ImageView selectedHighlightImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlightImage == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The nested binding, not the looked-up view, goes to the constructor; rootView must be a
      // ConstraintLayout or the cast throws.
      return new FragmentProfileCreationHighlightsBinding((ConstraintLayout) rootView, backButton, clearButton, continueButton, highlightHint, highlightList, binding_highlightSelectionView, selectedHighlightImage, skipButton);
    }
    // id still holds the ID of the lookup that failed, for example the skipButton ID if every
    // earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
