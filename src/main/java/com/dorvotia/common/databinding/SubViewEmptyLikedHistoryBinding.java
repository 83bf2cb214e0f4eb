/*
 * Binds the six children of the sub_view_empty_liked_history layout, rooted in a ConstraintLayout,
 * to final public fields. Each inflate overload creates the tree and passes its root to bind. bind
 * either returns a binding holding all six children or throws, naming the first child it could not
 * find. Fields are set once in the private constructor and never reassigned.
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

public final class SubViewEmptyLikedHistoryBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton browseNearbyButton;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ImageView imgTrafficLights;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final MaterialTextView titleText;

  private SubViewEmptyLikedHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton browseNearbyButton, @NonNull MaterialTextView descriptionText,
      @NonNull ImageView imgTrafficLights, @NonNull Space s1, @NonNull Space s2,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.browseNearbyButton = browseNearbyButton;
    this.descriptionText = descriptionText;
    this.imgTrafficLights = imgTrafficLights;
    this.s1 = s1;
    this.s2 = s2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEmptyLikedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEmptyLikedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false; the optional attach happens in
    // the next step.
    View root = inflater.inflate(R.layout.sub_view_empty_liked_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEmptyLikedHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order is browseNearbyButton, descriptionText, imgTrafficLights, s1, s2, titleText. Since id
    // is set before each lookup, a break reports the first absent view. Example: a layout missing
    // both descriptionText and titleText produces an error about descriptionText only.
    missingId: {
      id = R.id.browseNearbyButton;
      MaterialButton browseNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (browseNearbyButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imgTrafficLights;
      ImageView imgTrafficLights = ViewBindings.findChildViewById(rootView, id);
      if (imgTrafficLights == null) {
        break missingId;
      }

      id = R.id.s1;
      Space s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      Space s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six were found; the cast throws ClassCastException when rootView is not a
      // ConstraintLayout.
      return new SubViewEmptyLikedHistoryBinding((ConstraintLayout) rootView, browseNearbyButton,
          descriptionText, imgTrafficLights, s1, s2, titleText);
    }
    // getResourceName maps the failed int id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
