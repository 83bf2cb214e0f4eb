/*
 * Wraps the verification-intro bottom sheet layout, whose root is a MaterialCardView, and holds
 * typed references to its nine named child views. Callers get an instance from either inflate
 * overload, which builds the view tree and hands its root to bind, or by calling bind on a tree
 * inflated elsewhere. bind looks up every child once, before the object exists, so an instance
 * never holds a null field and keeps those references for its whole lifetime.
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
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ViewFlipper ctaButtonFlipper;

  @NonNull
  public final MaterialButton doNotVerifyNowButton;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final AppTextView hint1;

  @NonNull
  public final AppTextView hint2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton startVerifyButton;

  @NonNull
  public final GradientButton startVerifyButtonLegacy;

  @NonNull
  public final AppTextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private BottomSheetVerificationIntroBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewFlipper ctaButtonFlipper, @NonNull MaterialButton doNotVerifyNowButton,
      @NonNull ConstraintLayout frame, @NonNull AppTextView hint1, @NonNull AppTextView hint2,
      @NonNull ImageView image, @NonNull MaterialButton startVerifyButton,
      @NonNull GradientButton startVerifyButtonLegacy, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.ctaButtonFlipper = ctaButtonFlipper;
    this.doNotVerifyNowButton = doNotVerifyNowButton;
    this.frame = frame;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.image = image;
    this.startVerifyButton = startVerifyButton;
    this.startVerifyButtonLegacy = startVerifyButtonLegacy;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVerificationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVerificationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true, LayoutInflater returns parent
    // instead of the inflated root, and bind would search and cast the wrong view. Passing parent
    // still lets the root's layout_ attributes become matching LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_verification_intro, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVerificationIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its null check, so a break reports exactly the view that failed.
    // Checks run in field order: with ctaButtonFlipper present and doNotVerifyNowButton absent,
    // the exception names doNotVerifyNowButton even if title is also missing.
    missingId: {
      id = R.id.ctaButtonFlipper;
      ViewFlipper ctaButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonFlipper == null) {
        break missingId;
      }

      id = R.id.doNotVerifyNowButton;
      MaterialButton doNotVerifyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (doNotVerifyNowButton == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.hint1;
      AppTextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      AppTextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.startVerifyButton;
      MaterialButton startVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (startVerifyButton == null) {
        break missingId;
      }

      id = R.id.startVerifyButtonLegacy;
      GradientButton startVerifyButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (startVerifyButtonLegacy == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a MaterialCardView; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new BottomSheetVerificationIntroBinding((MaterialCardView) rootView, ctaButtonFlipper,
          doNotVerifyNowButton, frame, hint1, hint2, image, startVerifyButton,
          startVerifyButtonLegacy, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
