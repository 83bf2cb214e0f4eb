/*
 * Binds the views of the fragment_ice_breaker_edit_photo_challenge layout to typed fields. It
 * covers fifteen required children, including a CameraX PreviewView, two ViewFlippers and two
 * included layouts. inflate inflates the layout and passes its root to bind. bind resolves each ID
 * in a fixed order, wraps the included layouts in their own bindings, and builds the instance only
 * when nothing is missing. The first absent ID stops binding with a NullPointerException that
 * names its resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentIceBreakerEditPhotoChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CameraX PreviewView held only as a reference; this class does not start or stop any camera.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final MaterialCardView captureButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * collapseView and expandView hold binding objects for included layouts, not views; each is
   * created by that layout's bind on the view found under its ID.
   */
  @NonNull
  public final SubViewPhotoChallengeCollapseBinding collapseView;

  @NonNull
  public final SubViewPhotoChallengeExpandBinding expandView;

  @NonNull
  public final MaterialCardView flipCameraButton;

  /**
   * Its resource ID is the snake_case flipper_bottom_actions while the field is camelCase;
   * layoutBottomActions and viewFlipperPcCard follow the same mapping.
   */
  @NonNull
  public final ViewFlipper flipperBottomActions;

  @NonNull
  public final MaterialCardView galleryButton;

  @NonNull
  public final ImageView imageViewCapturedImage;

  @NonNull
  public final ConstraintLayout layoutBottomActions;

  /**
   * Unlike the included layouts above, loading is the DownLoadingView itself, so it is stored
   * without a nested binding.
   */
  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialTextView sentHint;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final ViewFlipper viewFlipperPcCard;

  private FragmentIceBreakerEditPhotoChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraView, @NonNull MaterialCardView captureButton,
      @NonNull MaterialCardView card, @NonNull MaterialButton closeButton,
      @NonNull SubViewPhotoChallengeCollapseBinding collapseView,
      @NonNull SubViewPhotoChallengeExpandBinding expandView,
      @NonNull MaterialCardView flipCameraButton, @NonNull ViewFlipper flipperBottomActions,
      @NonNull MaterialCardView galleryButton, @NonNull ImageView imageViewCapturedImage,
      @NonNull ConstraintLayout layoutBottomActions, @NonNull DownLoadingView loading,
      @NonNull MaterialTextView sentHint, @NonNull MaterialButton uploadButton,
      @NonNull ViewFlipper viewFlipperPcCard) {
    // bind calls this only after all fifteen lookups succeed, so every field is non-null for the
    // life of the instance.
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.card = card;
    this.closeButton = closeButton;
    this.collapseView = collapseView;
    this.expandView = expandView;
    this.flipCameraButton = flipCameraButton;
    this.flipperBottomActions = flipperBottomActions;
    this.galleryButton = galleryButton;
    this.imageViewCapturedImage = imageViewCapturedImage;
    this.layoutBottomActions = layoutBottomActions;
    this.loading = loading;
    this.sentHint = sentHint;
    this.uploadButton = uploadButton;
    this.viewFlipperPcCard = viewFlipperPcCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIceBreakerEditPhotoChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot apply the root's layout_* attributes, and the
    // returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIceBreakerEditPhotoChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from the parent while attaching
    // stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_ice_breaker_edit_photo_challenge, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIceBreakerEditPhotoChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cameraView;
      // Lookups run from cameraView to viewFlipperPcCard, and id is set before each one, so a
      // break leaves it on the first missing view in that order.
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      MaterialCardView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collapseView;
      View collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }
      // A missing child inside the included layout makes this nested bind throw before expandView
      // and the later IDs are checked.
      SubViewPhotoChallengeCollapseBinding binding_collapseView = SubViewPhotoChallengeCollapseBinding.bind(collapseView);

      id = R.id.expandView;
      View expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }
      SubViewPhotoChallengeExpandBinding binding_expandView = SubViewPhotoChallengeExpandBinding.bind(expandView);

      id = R.id.flipCameraButton;
      MaterialCardView flipCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (flipCameraButton == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource name, so renaming the ID in the layout means
      // changing this constant as well.
      id = R.id.flipper_bottom_actions;
      ViewFlipper flipperBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (flipperBottomActions == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      MaterialCardView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.imageViewCapturedImage;
      ImageView imageViewCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCapturedImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom_actions;
      ConstraintLayout layoutBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActions == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sentHint;
      MaterialTextView sentHint = ViewBindings.findChildViewById(rootView, id);
      if (sentHint == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.view_flipper_pc_card;
      ViewFlipper viewFlipperPcCard = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperPcCard == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new FragmentIceBreakerEditPhotoChallengeBinding((ConstraintLayout) rootView, cameraView,
          captureButton, card, closeButton, binding_collapseView, binding_expandView,
          flipCameraButton, flipperBottomActions, galleryButton, imageViewCapturedImage,
          layoutBottomActions, loading, sentHint, uploadButton, viewFlipperPcCard);
    }
    // For example, if uploadButton is the first missing view, getResourceName returns a name of
    // the form package:id/uploadButton, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
