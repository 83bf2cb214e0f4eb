/*
 * Inflates the fragment_verification_camera_permission_rationale layout and exposes its icon,
 * title, description, a view flipper and two settings buttons as typed fields. Both inflate
 * overloads pass the new root to bind, which looks up all six views in order and builds the object
 * only if each is present; otherwise it throws with the name of the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set only by the private constructor, so a binding, once built, always
 * points at the same views.
 */
public final class FragmentVerificationCameraPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraIcon;

  /**
   * bind requires the flipper and both openSettingsButton and openSettingsButtonLegacy, so the
   * layout must contain all three for binding to succeed.
   */
  @NonNull
  public final ViewFlipper ctaButtonFlipper;

  @NonNull
  public final MaterialButton openSettingsButton;

  @NonNull
  public final GradientButton openSettingsButtonLegacy;

  @NonNull
  public final MaterialTextView rationaleDescription;

  @NonNull
  public final MaterialTextView rationaleTitle;

  /**
   * Only bind calls this, after all six lookups succeed.
   */
  private FragmentVerificationCameraPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraIcon, @NonNull ViewFlipper ctaButtonFlipper,
      @NonNull MaterialButton openSettingsButton,
      @NonNull GradientButton openSettingsButtonLegacy,
      @NonNull MaterialTextView rationaleDescription, @NonNull MaterialTextView rationaleTitle) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.ctaButtonFlipper = ctaButtonFlipper;
    this.openSettingsButton = openSettingsButton;
    this.openSettingsButtonLegacy = openSettingsButtonLegacy;
    this.rationaleDescription = rationaleDescription;
    this.rationaleTitle = rationaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCameraPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCameraPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so layout params fit the parent while
    // the inflater still returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_verification_camera_permission_rationale, parent, false);
    // With attachToParent true and a null parent, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView; rootView itself must be a ConstraintLayout for the
   * cast on return.
   */
  @NonNull
  public static FragmentVerificationCameraPermissionRationaleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss: if cameraIcon is found but
      // ctaButtonFlipper is not, the message names ctaButtonFlipper and the remaining four views
      // are never checked.
      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.ctaButtonFlipper;
      ViewFlipper ctaButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonFlipper == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.openSettingsButtonLegacy;
      GradientButton openSettingsButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButtonLegacy == null) {
        break missingId;
      }

      id = R.id.rationaleDescription;
      MaterialTextView rationaleDescription = ViewBindings.findChildViewById(rootView, id);
      if (rationaleDescription == null) {
        break missingId;
      }

      id = R.id.rationaleTitle;
      MaterialTextView rationaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rationaleTitle == null) {
        break missingId;
      }

      return new FragmentVerificationCameraPermissionRationaleBinding((ConstraintLayout) rootView,
          cameraIcon, ctaButtonFlipper, openSettingsButton, openSettingsButtonLegacy,
          rationaleDescription, rationaleTitle);
    }
    // The id left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
