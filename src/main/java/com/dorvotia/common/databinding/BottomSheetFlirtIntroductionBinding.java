/*
 * Binds the eight child views of the flirt introduction bottom sheet to fields on a
 * ConstraintLayout root. These are the cancel, CTA and legacy CTA buttons, a ViewFlipper, an
 * image, a LinearLayoutCompat, and title and subtitle text. inflate creates the layout and passes
 * the root to bind, which finds every view by id and throws if any one is absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetFlirtIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Both CTA buttons are required, so bind fails if either is absent from the layout.
   */
  @NonNull
  public final MaterialButton ctaButtonLegacy;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private BottomSheetFlirtIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton ctaButton, @NonNull MaterialButton ctaButtonLegacy, @NonNull ViewFlipper flipper, @NonNull ImageView image, @NonNull LinearLayoutCompat layout, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ctaButton = ctaButton;
    this.ctaButtonLegacy = ctaButtonLegacy;
    this.flipper = flipper;
    this.image = image;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFlirtIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFlirtIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from returning the parent instead of the layout root. The
    // root is added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_flirt_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFlirtIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error below with id still
    // set to the missing view. Lookups run in field order, so the earliest missing one is named.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaButtonLegacy;
      MaterialButton ctaButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonLegacy == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails here.
      return new BottomSheetFlirtIntroductionBinding((ConstraintLayout) rootView, cancelButton, ctaButton, ctaButtonLegacy, flipper, image, layout, subtitle, title);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies exactly
    // which id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
