/*
 * Binds the section_picks_preferences_location layout to a MaterialCardView root, two text views
 * and an arrow image. inflate creates the tree and defers to bind. bind finds the three children
 * by id in order and throws a NullPointerException naming the first one absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SectionPicksPreferencesLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppTextView currentSelectedLocation;

  @NonNull
  public final ImageView locationArrowIcon;

  @NonNull
  public final AppTextView locationCaption;

  /**
   * Private; bind calls it only after all three lookups return non-null views.
   */
  private SectionPicksPreferencesLocationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppTextView currentSelectedLocation, @NonNull ImageView locationArrowIcon,
      @NonNull AppTextView locationCaption) {
    this.rootView = rootView;
    this.currentSelectedLocation = currentSelectedLocation;
    this.locationArrowIcon = locationArrowIcon;
    this.locationCaption = locationCaption;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPicksPreferencesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPicksPreferencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params.
    View root = inflater.inflate(R.layout.section_picks_preferences_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPicksPreferencesLocationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id in "id".
    int id;
    missingId: {
      id = R.id.currentSelectedLocation;
      AppTextView currentSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectedLocation == null) {
        break missingId;
      }

      id = R.id.locationArrowIcon;
      ImageView locationArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationArrowIcon == null) {
        break missingId;
      }

      id = R.id.locationCaption;
      AppTextView locationCaption = ViewBindings.findChildViewById(rootView, id);
      if (locationCaption == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root throws ClassCastException at this
      // cast.
      return new SectionPicksPreferencesLocationBinding((MaterialCardView) rootView,
          currentSelectedLocation, locationArrowIcon, locationCaption);
    }
    // For example, with locationArrowIcon and locationCaption both absent, the break happens at
    // locationArrowIcon and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
