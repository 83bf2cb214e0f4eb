/*
 * Gives typed access to the views of the activity_ice_breaker_preview_photo_challenge layout: a
 * close button, four guidelines, a shapeable photo and a circular progress indicator. Inflation
 * and binding run in one path, from inflate to bind to the private constructor. bind fails fast
 * with the name of the first id it cannot find, so every field of a returned instance is set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityIceBreakerPreviewPhotoChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final ShapeableImageView imagePhoto;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  private ActivityIceBreakerPreviewPhotoChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull Guideline gv1, @NonNull Guideline gv2, @NonNull ShapeableImageView imagePhoto,
      @NonNull CircularProgressIndicator loadingProgress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.imagePhoto = imagePhoto;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIceBreakerPreviewPhotoChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated on its own, so layout attributes on its root
    // element have no parent to produce layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIceBreakerPreviewPhotoChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ice_breaker_preview_photo_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIceBreakerPreviewPhotoChallengeBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Labeled block: each lookup stores its id first, so any break leaves id naming the view that
    // was absent, and the code after the block reports it. Lookups run in the listed order, so if
    // both gh1 and imagePhoto were missing, only gh1 would be reported.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gh1;
      // Guidelines are views too and are looked up the same way. findChildViewById infers the
      // target type, so a view with this id but of another class fails with ClassCastException
      // rather than returning null.
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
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

      id = R.id.imagePhoto;
      ShapeableImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here even when all children were found.
      return new ActivityIceBreakerPreviewPhotoChallengeBinding((ConstraintLayout) rootView,
          closeButton, gh1, gh2, gv1, gv2, imagePhoto, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
