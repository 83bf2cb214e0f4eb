/*
 * Binds the hot picks intro bottom sheet: a CTA button and an image on a ConstraintLayout root.
 * inflate creates the layout, adds it to a parent if asked, and passes the root to bind. bind
 * finds both views by id or throws, naming the missing one.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetHotPicksIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final ImageView image;

  /**
   * Only bind calls this, and only after both lookups succeed, so a binding never holds a null
   * view.
   */
  private BottomSheetHotPicksIntroBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull ImageView image) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHotPicksIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHotPicksIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_hot_picks_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so attaching changes nothing
    // about the lookups.
    return bind(root);
  }

  @NonNull
  public static BottomSheetHotPicksIntroBinding bind(@NonNull View rootView) {
    int id;
    // ctaButton is checked first, so if both views are missing the error names ctaButton.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new BottomSheetHotPicksIntroBinding((ConstraintLayout) rootView, ctaButton, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
