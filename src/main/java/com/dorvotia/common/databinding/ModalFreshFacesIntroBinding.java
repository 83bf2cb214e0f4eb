/*
 * Binds the modal_fresh_faces_intro layout: a FrameLayout root with a GradientButton, a
 * LottieAnimationView and two MaterialTextViews. The inflate overloads inflate the layout without
 * attaching it, attach it through addView only when asked, then call bind. bind looks up the four
 * views in declaration order and returns the holder only when every one is present.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class ModalFreshFacesIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GradientButton ctaButton;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  private ModalFreshFacesIntroBinding(@NonNull FrameLayout rootView,
      @NonNull GradientButton ctaButton, @NonNull LottieAnimationView lottieAnim,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.lottieAnim = lottieAnim;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFreshFacesIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFreshFacesIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.modal_fresh_faces_intro, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFreshFacesIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is ctaButton, lottieAnim, subtitleLabel, titleLabel; if subtitleLabel is
      // missing, titleLabel is never checked and the message names subtitleLabel.
      id = R.id.ctaButton;
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ModalFreshFacesIntroBinding((FrameLayout) rootView, ctaButton, lottieAnim,
          subtitleLabel, titleLabel);
    }
    // id holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
