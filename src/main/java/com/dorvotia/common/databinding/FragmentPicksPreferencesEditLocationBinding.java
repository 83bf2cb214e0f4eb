/*
 * Holds typed references to the views of the fragment_picks_preferences_edit_location layout.
 * inflate builds the layout and hands its root to bind, and bind checks each required child by ID
 * before running the private constructor. Unlike the other fields, frame is not looked up: it is
 * the root view itself, so frame and getRoot return the same ConstraintLayout. A missing child
 * stops binding and raises a NullPointerException naming the first absent ID in lookup order.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPicksPreferencesEditLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addLocationButton;

  @NonNull
  public final MaterialButton addLocationButtonLegacy;

  @NonNull
  public final RecyclerView addedLocationList;

  @NonNull
  public final AppTextView addedLocationsLabel;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialCardView deviceLocationCard;

  @NonNull
  public final AppTextView deviceLocationLabel;

  @NonNull
  public final AppTextView deviceLocationName;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Refers to the same object as rootView, because bind assigns the root here, so anything done
   * through frame is done to the root.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialTextView removeLocationHintLabel;

  @NonNull
  public final AppTextView screenTitle;

  /**
   * Private and reached only from bind. rootView and frame receive the same object. The argument
   * order in bind must match this list, since many parameters share a type, such as the three
   * MaterialButtons and four AppTextViews.
   */
  private FragmentPicksPreferencesEditLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addLocationButton, @NonNull MaterialButton addLocationButtonLegacy,
      @NonNull RecyclerView addedLocationList, @NonNull AppTextView addedLocationsLabel,
      @NonNull MaterialButton backButton, @NonNull MaterialCardView deviceLocationCard,
      @NonNull AppTextView deviceLocationLabel, @NonNull AppTextView deviceLocationName,
      @NonNull ViewFlipper flipper, @NonNull ConstraintLayout frame,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull MaterialTextView removeLocationHintLabel, @NonNull AppTextView screenTitle) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
    this.addLocationButtonLegacy = addLocationButtonLegacy;
    this.addedLocationList = addedLocationList;
    this.addedLocationsLabel = addedLocationsLabel;
    this.backButton = backButton;
    this.deviceLocationCard = deviceLocationCard;
    this.deviceLocationLabel = deviceLocationLabel;
    this.deviceLocationName = deviceLocationName;
    this.flipper = flipper;
    this.frame = frame;
    this.header = header;
    this.loading = loading;
    this.removeLocationHintLabel = removeLocationHintLabel;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicksPreferencesEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the result is built without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksPreferencesEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, which bind requires. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_picks_preferences_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root, since it is cast both for frame and for the constructor's
   * root argument. A view of the wrong class under one of the looked-up IDs fails with
   * ClassCastException at its assignment rather than with the missing-view message.
   */
  @NonNull
  public static FragmentPicksPreferencesEditLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // As in the other bindings, id holds the ID being looked up, so a break leaves it naming the
    // view that failed.
    missingId: {
      id = R.id.addLocationButton;
      MaterialButton addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      id = R.id.addLocationButtonLegacy;
      MaterialButton addLocationButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButtonLegacy == null) {
        break missingId;
      }

      id = R.id.addedLocationList;
      RecyclerView addedLocationList = ViewBindings.findChildViewById(rootView, id);
      if (addedLocationList == null) {
        break missingId;
      }

      id = R.id.addedLocationsLabel;
      AppTextView addedLocationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addedLocationsLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deviceLocationCard;
      MaterialCardView deviceLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationCard == null) {
        break missingId;
      }

      id = R.id.deviceLocationLabel;
      AppTextView deviceLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationLabel == null) {
        break missingId;
      }

      id = R.id.deviceLocationName;
      AppTextView deviceLocationName = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationName == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // frame is the root itself rather than a looked-up child, because findChildViewById only
      // matches views beneath the root, never the root. The cast sits between lookups, so a root
      // of another type fails here, before header, loading and the rest are checked, and id is not
      // reassigned for it.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.removeLocationHintLabel;
      MaterialTextView removeLocationHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLocationHintLabel == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. Passing rootView and frame separately gives
      // the constructor the same object twice.
      return new FragmentPicksPreferencesEditLocationBinding((ConstraintLayout) rootView,
          addLocationButton, addLocationButtonLegacy, addedLocationList, addedLocationsLabel,
          backButton, deviceLocationCard, deviceLocationLabel, deviceLocationName, flipper, frame,
          header, loading, removeLocationHintLabel, screenTitle);
    }
    // Because frame's step never assigns id, the value left by a break is always the ID whose
    // lookup failed. Example: if only loading is missing, id is R.id.loading and the message ends
    // with id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
