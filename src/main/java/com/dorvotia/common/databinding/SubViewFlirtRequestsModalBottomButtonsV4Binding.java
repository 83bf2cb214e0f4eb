/*
 * Holds typed references to the two MaterialButtons of the
 * sub_view_flirt_requests_modal_bottom_buttons_v4 layout, whose root is a LinearLayoutCompat.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each button by id and builds an
 * instance only when both are present, so the public fields are never null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class SubViewFlirtRequestsModalBottomButtonsV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton keepSwipingButton;

  private SubViewFlirtRequestsModalBottomButtonsV4Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton keepSwipingButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.keepSwipingButton = keepSwipingButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewFlirtRequestsModalBottomButtonsV4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewFlirtRequestsModalBottomButtonsV4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the inflater returns the layout root rather than the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.sub_view_flirt_requests_modal_bottom_buttons_v4, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewFlirtRequestsModalBottomButtonsV4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.keepSwipingButton;
      MaterialButton keepSwipingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepSwipingButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new SubViewFlirtRequestsModalBottomButtonsV4Binding((LinearLayoutCompat) rootView,
          acceptButton, keepSwipingButton);
    }
    // This is reached only after a break. For example, if acceptButton is found but
    // keepSwipingButton is not, id still holds R.id.keepSwipingButton, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
