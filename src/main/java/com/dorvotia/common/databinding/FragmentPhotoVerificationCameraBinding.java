/*
 * Holds typed references to the views of the photo verification camera layout, so callers can
 * reach them without repeated findViewById calls. A caller either uses inflate, which builds
 * R.layout.fragment_photo_verification_camera and hands its root to bind, or calls bind directly
 * on a view tree it already has. bind looks up fourteen child views by id in a fixed order. It
 * constructs the object only when every one is found; otherwise it throws, naming the first
 * missing id. All fields are final and set once by the private constructor.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPhotoVerificationCameraBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned through getRoot, which ViewBinding requires;
   * bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final MaterialCardView captureButton;

  @NonNull
  public final ShapeableImageView demoImage;

  /**
   * Each of the ten gh and gv Guideline fields is required like any other view: if one is removed
   * from the layout, bind throws.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gh3;

  @NonNull
  public final Guideline gh4;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final Guideline gv3;

  @NonNull
  public final Guideline gv4;

  @NonNull
  public final Guideline gv5;

  @NonNull
  public final ImageView maskImage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPhotoVerificationCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreviewView, @NonNull MaterialCardView captureButton,
      @NonNull ShapeableImageView demoImage, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull Guideline gh3, @NonNull Guideline gh4, @NonNull Guideline gh5,
      @NonNull Guideline gv1, @NonNull Guideline gv2, @NonNull Guideline gv3,
      @NonNull Guideline gv4, @NonNull Guideline gv5, @NonNull ImageView maskImage) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.captureButton = captureButton;
    this.demoImage = demoImage;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.gv3 = gv3;
    this.gv4 = gv4;
    this.gv5 = gv5;
    this.maskImage = maskImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoVerificationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout params from the XML are not resolved against a
    // container, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoVerificationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs
    // rather than the parent; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_photo_verification_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoVerificationCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it was
    // looking for; falling through to the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      MaterialCardView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.demoImage;
      ShapeableImageView demoImage = ViewBindings.findChildViewById(rootView, id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gh3;
      Guideline gh3 = ViewBindings.findChildViewById(rootView, id);
      if (gh3 == null) {
        break missingId;
      }

      id = R.id.gh4;
      Guideline gh4 = ViewBindings.findChildViewById(rootView, id);
      if (gh4 == null) {
        break missingId;
      }

      id = R.id.gh5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.gv3;
      Guideline gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.gv4;
      Guideline gv4 = ViewBindings.findChildViewById(rootView, id);
      if (gv4 == null) {
        break missingId;
      }

      id = R.id.gv5;
      Guideline gv5 = ViewBindings.findChildViewById(rootView, id);
      if (gv5 == null) {
        break missingId;
      }

      id = R.id.maskImage;
      ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
      if (maskImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPhotoVerificationCameraBinding((ConstraintLayout) rootView,
          cameraPreviewView, captureButton, demoImage, gh1, gh2, gh3, gh4, gh5, gv1, gv2, gv3, gv4,
          gv5, maskImage);
    }
    // Reached only by a break; turns the numeric id into a name of the form package:id/maskImage,
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
