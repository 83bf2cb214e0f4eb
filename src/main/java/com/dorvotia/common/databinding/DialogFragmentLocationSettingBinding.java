/*
 * Holds typed references to the views of the location-setting dialog layout, so callers can use
 * fields instead of repeated id lookups. Both inflate overloads inflate that layout and hand its
 * root to bind, which finds each of the eleven child views by id and builds an instance only when
 * all of them are present. bind can also be called directly on a view tree that is already
 * inflated. Every field is final and set once in the private constructor, so a binding always
 * reflects the exact tree it was built from.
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
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentLocationSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it stays private and is reachable only
   * through getRoot, as ViewBinding expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addLocationButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deviceLocationEnabledIcon;

  @NonNull
  public final ConstraintLayout deviceLocationFrame;

  @NonNull
  public final MaterialTextView deviceLocationName;

  @NonNull
  public final MaterialTextView deviceLocationTitleLabel;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final RecyclerView manualAddedLocationList;

  @NonNull
  public final MaterialTextView manualAddedLocationListTitle;

  @NonNull
  public final MaterialTextView removeLocationHintLabel;

  private DialogFragmentLocationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addLocationButton, @NonNull ImageView backButton,
      @NonNull ImageView deviceLocationEnabledIcon,
      @NonNull ConstraintLayout deviceLocationFrame, @NonNull MaterialTextView deviceLocationName,
      @NonNull MaterialTextView deviceLocationTitleLabel, @NonNull ConstraintLayout header,
      @NonNull DownLoadingView loading, @NonNull RecyclerView manualAddedLocationList,
      @NonNull MaterialTextView manualAddedLocationListTitle,
      @NonNull MaterialTextView removeLocationHintLabel) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
    this.backButton = backButton;
    this.deviceLocationEnabledIcon = deviceLocationEnabledIcon;
    this.deviceLocationFrame = deviceLocationFrame;
    this.deviceLocationName = deviceLocationName;
    this.deviceLocationTitleLabel = deviceLocationTitleLabel;
    this.header = header;
    this.loading = loading;
    this.manualAddedLocationList = manualAddedLocationList;
    this.manualAddedLocationListTitle = manualAddedLocationListTitle;
    this.removeLocationHintLabel = removeLocationHintLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() into a
   * container or use it as content itself.
   */
  @NonNull
  public static DialogFragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLocationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_location_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so a parent
      // is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLocationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.addLocationButton;
      // The result is cast to the declared type, so a view that has this id but is of a different
      // class throws ClassCastException instead of returning null.
      MaterialButton addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deviceLocationEnabledIcon;
      ImageView deviceLocationEnabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationEnabledIcon == null) {
        break missingId;
      }

      id = R.id.deviceLocationFrame;
      ConstraintLayout deviceLocationFrame = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationFrame == null) {
        break missingId;
      }

      id = R.id.deviceLocationName;
      MaterialTextView deviceLocationName = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationName == null) {
        break missingId;
      }

      id = R.id.deviceLocationTitleLabel;
      MaterialTextView deviceLocationTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationTitleLabel == null) {
        break missingId;
      }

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

      id = R.id.manualAddedLocationList;
      RecyclerView manualAddedLocationList = ViewBindings.findChildViewById(rootView, id);
      if (manualAddedLocationList == null) {
        break missingId;
      }

      id = R.id.manualAddedLocationListTitle;
      MaterialTextView manualAddedLocationListTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualAddedLocationListTitle == null) {
        break missingId;
      }

      id = R.id.removeLocationHintLabel;
      MaterialTextView removeLocationHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLocationHintLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; calling bind on a view of
      // any other class throws ClassCastException here.
      return new DialogFragmentLocationSettingBinding((ConstraintLayout) rootView, addLocationButton,
          backButton, deviceLocationEnabledIcon, deviceLocationFrame, deviceLocationName,
          deviceLocationTitleLabel, header, loading, manualAddedLocationList,
          manualAddedLocationListTitle, removeLocationHintLabel);
    }
    // Reached only through a break. The resource name gives a readable message in the form
    // package:id/name, for example "com.dorvotia.common:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so only that view is reported. For example, if
    // addLocationButton is found but backButton is not, id still holds R.id.backButton when
    // control arrives here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
