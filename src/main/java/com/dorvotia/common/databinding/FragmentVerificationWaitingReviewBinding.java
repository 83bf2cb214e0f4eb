/*
 * Inflates the fragment_verification_waiting_review layout and exposes its avatar image, title and
 * description labels, a view flipper and two call-to-action buttons as typed fields. Both inflate
 * overloads hand the new root to bind, which looks up each of the six views and constructs the
 * binding only when all are present, otherwise throwing with the first missing id's name.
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
 * Immutable once built: the private constructor sets every final field, and bind is its only
 * caller.
 */
public final class FragmentVerificationWaitingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * bind treats ctaButton, ctaButtonFlipper and ctaButtonLegacy alike as required, so removing any
   * one from the layout makes bind throw.
   */
  @NonNull
  public final ViewFlipper ctaButtonFlipper;

  @NonNull
  public final GradientButton ctaButtonLegacy;

  @NonNull
  public final MaterialTextView descriptionLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  private FragmentVerificationWaitingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull MaterialButton ctaButton,
      @NonNull ViewFlipper ctaButtonFlipper, @NonNull GradientButton ctaButtonLegacy,
      @NonNull MaterialTextView descriptionLabel, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ctaButton = ctaButton;
    this.ctaButtonFlipper = ctaButtonFlipper;
    this.ctaButtonLegacy = ctaButtonLegacy;
    this.descriptionLabel = descriptionLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationWaitingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationWaitingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root suitable layout params while returning the
    // root itself; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_verification_waiting_review, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all six ids; the first missing one
   * ends the search.
   */
  @NonNull
  public static FragmentVerificationWaitingReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for the message: if avatar and titleLabel are both absent, avatar fails
      // first and is the only id reported.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaButtonFlipper;
      ViewFlipper ctaButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonFlipper == null) {
        break missingId;
      }

      id = R.id.ctaButtonLegacy;
      GradientButton ctaButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonLegacy == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      MaterialTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentVerificationWaitingReviewBinding((ConstraintLayout) rootView, avatar,
          ctaButton, ctaButtonFlipper, ctaButtonLegacy, descriptionLabel, titleLabel);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
