/*
 * Binds the modal_flirt_requests_permanent_decline layout to its MaterialCardView root and two
 * MaterialButtons, negativeButton and positiveButton. Either inflate overload leads to bind. bind
 * looks up negativeButton first and then positiveButton, and throws with the resource name of the
 * first one that is absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ModalFlirtRequestsPermanentDeclineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private ModalFlirtRequestsPermanentDeclineBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFlirtRequestsPermanentDeclineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFlirtRequestsPermanentDeclineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the card itself; attachment happens only
    // through addView below.
    View root = inflater.inflate(R.layout.modal_flirt_requests_permanent_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFlirtRequestsPermanentDeclineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // negativeButton is checked first, so a layout lacking both buttons reports negativeButton.
      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView.
      return new ModalFlirtRequestsPermanentDeclineBinding((MaterialCardView) rootView,
          negativeButton, positiveButton);
    }
    // The exception is thrown only when a required button is missing; a complete layout always
    // returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
