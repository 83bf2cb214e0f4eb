/*
 * Holds the seven required children of the content_view_hot_picks_error_state layout, rooted in a
 * ConstraintLayout, including three Space views and a MaterialButton. Both inflate overloads
 * inflate the layout and then call bind on its root. bind resolves children by id one after
 * another and stops at the first gap, throwing a NullPointerException that names it. When all
 * seven are found, it passes them with the cast root to the private constructor, which fixes them
 * in final fields.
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

/**
 * The instance gives no behaviour beyond its fields and getRoot; any listener for the retry button
 * is attached by callers through errorStateRetryButton.
 */
public final class ContentViewHotPicksErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorStateHotPicksImg;

  @NonNull
  public final MaterialTextView errorStateHotPicksMessage;

  /**
   * The three Space fields are required like the visible views, so each must carry its own id in
   * the layout or bind fails.
   */
  @NonNull
  public final Space errorStateHotPicksSpace1;

  @NonNull
  public final Space errorStateHotPicksSpace2;

  @NonNull
  public final Space errorStateHotPicksSpace3;

  @NonNull
  public final MaterialTextView errorStateHotPicksTitle;

  @NonNull
  public final MaterialButton errorStateRetryButton;

  /**
   * Private, so every instance passes through the checks in bind and no field is ever null.
   */
  private ContentViewHotPicksErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorStateHotPicksImg,
      @NonNull MaterialTextView errorStateHotPicksMessage,
      @NonNull Space errorStateHotPicksSpace1, @NonNull Space errorStateHotPicksSpace2,
      @NonNull Space errorStateHotPicksSpace3, @NonNull MaterialTextView errorStateHotPicksTitle,
      @NonNull MaterialButton errorStateRetryButton) {
    this.rootView = rootView;
    this.errorStateHotPicksImg = errorStateHotPicksImg;
    this.errorStateHotPicksMessage = errorStateHotPicksMessage;
    this.errorStateHotPicksSpace1 = errorStateHotPicksSpace1;
    this.errorStateHotPicksSpace2 = errorStateHotPicksSpace2;
    this.errorStateHotPicksSpace3 = errorStateHotPicksSpace3;
    this.errorStateHotPicksTitle = errorStateHotPicksTitle;
    this.errorStateRetryButton = errorStateRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root is detached and carries no
   * container layout params until a caller adds it.
   */
  @NonNull
  public static ContentViewHotPicksErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewHotPicksErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is left to the next step so that the
    // value bind receives is always the inflated root.
    View root = inflater.inflate(R.layout.content_view_hot_picks_error_state, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewHotPicksErrorStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.errorStateHotPicksImg;
      ImageView errorStateHotPicksImg = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHotPicksImg == null) {
        break missingId;
      }

      id = R.id.errorStateHotPicksMessage;
      MaterialTextView errorStateHotPicksMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHotPicksMessage == null) {
        break missingId;
      }

      id = R.id.errorStateHotPicksSpace1;
      Space errorStateHotPicksSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHotPicksSpace1 == null) {
        break missingId;
      }

      id = R.id.errorStateHotPicksSpace2;
      Space errorStateHotPicksSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHotPicksSpace2 == null) {
        break missingId;
      }

      id = R.id.errorStateHotPicksSpace3;
      Space errorStateHotPicksSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHotPicksSpace3 == null) {
        break missingId;
      }

      id = R.id.errorStateHotPicksTitle;
      MaterialTextView errorStateHotPicksTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHotPicksTitle == null) {
        break missingId;
      }

      id = R.id.errorStateRetryButton;
      MaterialButton errorStateRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorStateRetryButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException after all seven lookups have passed.
      return new ContentViewHotPicksErrorStateBinding((ConstraintLayout) rootView,
          errorStateHotPicksImg, errorStateHotPicksMessage, errorStateHotPicksSpace1,
          errorStateHotPicksSpace2, errorStateHotPicksSpace3, errorStateHotPicksTitle,
          errorStateRetryButton);
    }
    // getResourceName converts the id recorded at the failed step into its full resource name, so
    // the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
