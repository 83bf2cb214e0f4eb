/*
 * Inflates the safe-mode photo verification layout and keeps typed references to its root and
 * eleven child views, so callers can reach them without repeated lookups. Control runs from either
 * inflate overload into bind, which finds each required child by ID. Only when every lookup
 * succeeds does bind call the private constructor, which stores the views in final fields. A
 * binding never changes after construction, and getRoot returns the ConstraintLayout that a
 * fragment would hand back as its view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.dorvotia.common.views.GradientUploadImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSafeModePhotoVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final GradientButton buttonContinue;

  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final Guideline gv3;

  @NonNull
  public final ShapeableImageView imageViewSample;

  @NonNull
  public final MaterialTextView labelSubtitle;

  @NonNull
  public final MaterialTextView labelTitle;

  @NonNull
  public final GradientUploadImageView uploadImageView;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentSafeModePhotoVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull GradientButton buttonContinue,
      @NonNull Guideline gh1, @NonNull Guideline gh2, @NonNull Guideline gv1,
      @NonNull Guideline gv2, @NonNull Guideline gv3, @NonNull ShapeableImageView imageViewSample,
      @NonNull MaterialTextView labelSubtitle, @NonNull MaterialTextView labelTitle,
      @NonNull GradientUploadImageView uploadImageView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.gv3 = gv3;
    this.imageViewSample = imageViewSample;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.uploadImageView = uploadImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeModePhotoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build LayoutParams from for the
    // root; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeModePhotoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it. Attaching is left
    // to the next step because inflating with attachToRoot true would return the parent instead of
    // the new layout, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_safe_mode_photo_verification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeModePhotoVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and the lookups run in field order and stop
    // at the first miss, so a break leaves id naming the first missing view. If button_back is
    // found but button_continue is not, the exception below names button_continue and the later
    // views are never searched.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_continue;
      GradientButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.gh_1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh_2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gv_1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv_2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.gv_3;
      Guideline gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.image_view_sample;
      ShapeableImageView imageViewSample = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSample == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      MaterialTextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.upload_image_view;
      GradientUploadImageView uploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new FragmentSafeModePhotoVerificationBinding((ConstraintLayout) rootView, buttonBack,
          buttonContinue, gh1, gh2, gv1, gv2, gv3, imageViewSample, labelSubtitle, labelTitle,
          uploadImageView);
    }
    // Turns the numeric ID left in id into its full resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
