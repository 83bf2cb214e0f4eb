/*
 * Binds the alert_flirt_request_v2 layout, whose root is a MaterialCardView, to its positiveButton
 * child. The flow matches the first version: inflate creates the tree, and bind checks the single
 * ID and wraps the views. Here, though, the button is typed as MaterialButton, so code that
 * switches between the two layouts cannot share the field type.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AlertFlirtRequestV2Binding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialButton positiveButton;

  private AlertFlirtRequestV2Binding(MaterialCardView rootView,
      MaterialButton positiveButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static AlertFlirtRequestV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertFlirtRequestV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind gets the card root. It is added to the
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.alert_flirt_request_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertFlirtRequestV2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.positiveButton;
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment. A
      // layout whose positiveButton is some other view type throws ClassCastException here, not
      // the missing-view exception.
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView.
      return new AlertFlirtRequestV2Binding((MaterialCardView) rootView, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
