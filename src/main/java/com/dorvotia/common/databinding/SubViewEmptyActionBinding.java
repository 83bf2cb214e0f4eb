/*
 * Gives typed access to the children of the sub_view_empty_action layout, rooted in a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind requires
 * eight children, looks them up in the order they are declared, and throws on the first one
 * absent. The class only stores references and never reads or changes view state, so showing,
 * hiding or flipping children is left to callers.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEmptyActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton browseNearbyButton;

  @NonNull
  public final MaterialButton browseNearbyButtonLegacy;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final Space emptyActionSpace1;

  @NonNull
  public final Space emptyActionSpace2;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imgTrafficLights;

  @NonNull
  public final AppTextView titleText;

  private SubViewEmptyActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton browseNearbyButton,
      @NonNull MaterialButton browseNearbyButtonLegacy,
      @NonNull MaterialTextView descriptionText, @NonNull Space emptyActionSpace1,
      @NonNull Space emptyActionSpace2, @NonNull ViewFlipper flipper,
      @NonNull ImageView imgTrafficLights, @NonNull AppTextView titleText) {
    this.rootView = rootView;
    this.browseNearbyButton = browseNearbyButton;
    this.browseNearbyButtonLegacy = browseNearbyButtonLegacy;
    this.descriptionText = descriptionText;
    this.emptyActionSpace1 = emptyActionSpace1;
    this.emptyActionSpace2 = emptyActionSpace2;
    this.flipper = flipper;
    this.imgTrafficLights = imgTrafficLights;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout return type narrows the View declared by ViewBinding, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static SubViewEmptyActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEmptyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root itself; the parent,
    // when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.sub_view_empty_action, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEmptyActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run from browseNearbyButton first to titleText last. Since id is assigned before
    // each search, a break leaves it holding the missing view's id. Example: a layout lacking only
    // flipper fails on the sixth step, and the message names flipper.
    missingId: {
      id = R.id.browseNearbyButton;
      MaterialButton browseNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (browseNearbyButton == null) {
        break missingId;
      }

      id = R.id.browseNearbyButtonLegacy;
      MaterialButton browseNearbyButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (browseNearbyButtonLegacy == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.emptyActionSpace1;
      Space emptyActionSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionSpace1 == null) {
        break missingId;
      }

      id = R.id.emptyActionSpace2;
      Space emptyActionSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyActionSpace2 == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.imgTrafficLights;
      ImageView imgTrafficLights = ViewBindings.findChildViewById(rootView, id);
      if (imgTrafficLights == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only if none of the eight lookups broke out; rootView must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new SubViewEmptyActionBinding((ConstraintLayout) rootView, browseNearbyButton,
          browseNearbyButtonLegacy, descriptionText, emptyActionSpace1, emptyActionSpace2, flipper,
          imgTrafficLights, titleText);
    }
    // Only reached after a break; getResourceName converts the int id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
