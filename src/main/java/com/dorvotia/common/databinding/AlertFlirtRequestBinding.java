/*
 * Binds the alert_flirt_request layout, whose root is a MaterialCardView, to its single required
 * child, positiveButton, typed as GradientButton. inflate creates the tree and calls bind, which
 * throws a NullPointerException naming the ID if the button is absent. Otherwise it returns the
 * binding that holds both the root and the button.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;

public final class AlertFlirtRequestBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final GradientButton positiveButton;

  private AlertFlirtRequestBinding(MaterialCardView rootView,
      GradientButton positiveButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static AlertFlirtRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertFlirtRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the card itself. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.alert_flirt_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertFlirtRequestBinding bind(View rootView) {
    int id;
    // With one lookup, a break can only mean positiveButton was not found.
    missingId: {
      id = R.id.positiveButton;
      GradientButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Requires the root to be a MaterialCardView; another root type throws ClassCastException.
      return new AlertFlirtRequestBinding((MaterialCardView) rootView, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
