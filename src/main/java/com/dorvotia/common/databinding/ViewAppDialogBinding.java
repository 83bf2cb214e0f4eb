/*
 * Binds the view_app_dialog layout: a MaterialCardView root holding title and message texts,
 * positive and negative buttons, a Group, and horizontal and vertical divider views. inflate
 * builds the tree and hands its root to bind. bind checks the seven ids in alphabetical order and
 * constructs the binding only when every one is found. Fields are public and final, so callers
 * read and change the views through them but cannot replace them.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewAppDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * every view it references in the layout.
   */
  @NonNull
  public final Group negativeButtonGroup;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View verticalDivider;

  private ViewAppDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull View horizontalDivider, @NonNull MaterialTextView messageText,
      @NonNull MaterialButton negativeButton, @NonNull Group negativeButtonGroup,
      @NonNull MaterialButton positiveButton, @NonNull MaterialTextView titleText,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.negativeButtonGroup = negativeButtonGroup;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the returned View layout params from parent
    // while keeping it the dialog card itself rather than parent.
    View root = inflater.inflate(R.layout.view_app_dialog, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id at the first missing view; if
    // everything except verticalDivider is found, the exception text ends in id/verticalDivider.
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negativeButtonGroup;
      Group negativeButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonGroup == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new ViewAppDialogBinding((MaterialCardView) rootView, horizontalDivider, messageText,
          negativeButton, negativeButtonGroup, positiveButton, titleText, verticalDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
