/*
 * Binds the verification waiting-review layout to public fields: a ConstraintLayout root holding
 * an avatar frame, an image, a guideline, a description, a title and a GradientButton. Inflation
 * produces the view tree, and bind checks six children by id in a fixed order. bind then either
 * returns an instance that holds every one of them or throws a NullPointerException naming the
 * first missing id. An instance keeps no other state, and its fields refer to the same views for
 * as long as it exists.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewVerificationWaitingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final MaterialTextView description;

  /**
   * A ConstraintLayout Guideline, which only serves as an anchor that other views can be
   * positioned against. It is stored here, but nothing in this type reads it.
   */
  @NonNull
  public final Guideline gh1;

  /**
   * GradientButton comes from this project's views package. The binding only stores the instance
   * it finds under the okButton id.
   */
  @NonNull
  public final GradientButton okButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final MaterialTextView title;

  private SubViewVerificationWaitingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull MaterialTextView description,
      @NonNull Guideline gh1, @NonNull GradientButton okButton, @NonNull ImageView thumbnail,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.description = description;
    this.gh1 = gh1;
    this.okButton = okButton;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewVerificationWaitingReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a parent, so the caller places
    // getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewVerificationWaitingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params that suit that parent,
    // while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.sub_view_verification_waiting_review, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewVerificationWaitingReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run avatarFrame, description, gh1, okButton, thumbnail, title. For example, if
      // okButton and title are both absent, the error names okButton.
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.okButton;
      GradientButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a ConstraintLayout. Any other root
      // throws ClassCastException here, after all six lookups have passed.
      return new SubViewVerificationWaitingReviewBinding((ConstraintLayout) rootView, avatarFrame,
          description, gh1, okButton, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This point is reached only through a break, at which time id still holds the id whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
