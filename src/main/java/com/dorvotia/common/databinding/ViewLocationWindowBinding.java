/*
 * Binds the location window layout, a MaterialCardView holding an info area with two icons, two
 * AppTextView labels and a Flow helper. inflate creates the card and hands it to bind. bind looks
 * up the six views under the card in a fixed order and builds the binding only when all are found.
 * Any absent view stops the lookup and is named in a NullPointerException thrown from bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class ViewLocationWindowBinding implements ViewBinding {
  /**
   * Root card; bind casts the given view to MaterialCardView, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final AppTextView goToLabel;

  /**
   * A nested ConstraintLayout under the card, looked up like the other children rather than taken
   * from the root.
   */
  @NonNull
  public final ConstraintLayout infoArea;

  /**
   * Flow is a ConstraintLayout virtual helper that arranges the views it references; it is bound
   * here like any other child.
   */
  @NonNull
  public final Flow labelFlow;

  @NonNull
  public final AppTextView searchedLocationName;

  private ViewLocationWindowBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView flightIcon,
      @NonNull AppTextView goToLabel, @NonNull ConstraintLayout infoArea,
      @NonNull Flow labelFlow, @NonNull AppTextView searchedLocationName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.flightIcon = flightIcon;
    this.goToLabel = goToLabel;
    this.infoArea = infoArea;
    this.labelFlow = labelFlow;
    this.searchedLocationName = searchedLocationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is inflated without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the flag; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_location_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.flightIcon;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.goToLabel;
      AppTextView goToLabel = ViewBindings.findChildViewById(rootView, id);
      if (goToLabel == null) {
        break missingId;
      }

      id = R.id.infoArea;
      ConstraintLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.labelFlow;
      Flow labelFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelFlow == null) {
        break missingId;
      }

      id = R.id.searchedLocationName;
      AppTextView searchedLocationName = ViewBindings.findChildViewById(rootView, id);
      if (searchedLocationName == null) {
        break missingId;
      }

      // All six lookups have succeeded, so every field is non-null; the root cast is the only step
      // left that can fail.
      return new ViewLocationWindowBinding((MaterialCardView) rootView, arrowIcon, flightIcon,
          goToLabel, infoArea, labelFlow, searchedLocationName);
    }
    // id still holds the lookup that failed, for example R.id.labelFlow if every view through
    // infoArea was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
