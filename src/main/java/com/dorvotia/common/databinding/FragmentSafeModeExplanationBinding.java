/*
 * Binds the children of the safe-mode explanation layout, a GradientButton, an ImageView and three
 * MaterialTextViews, to final fields. inflate builds the layout and hands it to bind, which finds
 * each child by ID in a fixed order and throws a NullPointerException naming the first one
 * missing; only when all five are found does it construct the binding.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSafeModeExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton buttonTakeAPhoto;

  @NonNull
  public final ImageView imageViewEmoji;

  @NonNull
  public final MaterialTextView textViewExplanation;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  private FragmentSafeModeExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton buttonTakeAPhoto, @NonNull ImageView imageViewEmoji,
      @NonNull MaterialTextView textViewExplanation, @NonNull MaterialTextView textViewSubtitle,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonTakeAPhoto = buttonTakeAPhoto;
    this.imageViewEmoji = imageViewEmoji;
    this.textViewExplanation = textViewExplanation;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeModeExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeModeExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_safe_mode_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeModeExplanationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means id still holds the ID of the view that was not found; the
    // only other way out is the return at its end.
    missingId: {
      // The button is looked up first, so if it and the title are both missing, the exception
      // names the button.
      id = R.id.button_take_a_photo;
      GradientButton buttonTakeAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeAPhoto == null) {
        break missingId;
      }

      id = R.id.image_view_emoji;
      ImageView imageViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.text_view_explanation;
      MaterialTextView textViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplanation == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // every child has been found.
      return new FragmentSafeModeExplanationBinding((ConstraintLayout) rootView, buttonTakeAPhoto,
          imageViewEmoji, textViewExplanation, textViewSubtitle, textViewTitle);
    }
    // Converts the saved ID into its package:id/entry resource name so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
