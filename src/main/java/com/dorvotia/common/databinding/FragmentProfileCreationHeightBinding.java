/*
 * Binds the profile creation height layout to typed fields: inflate builds
 * R.layout.fragment_profile_creation_height and passes its root to bind, which finds seven views
 * by id and stores them in a new instance. Lookups run in the order the fields are declared and
 * stop at the first absent view, whose id becomes the resource name in a NullPointerException.
 * Fields are public and final, so a fragment reads them directly after binding but cannot replace
 * them.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Typed as the app's GradientButton, so the view with this id must be of that class; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final MaterialCardView heightInputCard;

  @NonNull
  public final MaterialTextView heightLabel;

  /**
   * skipButton and backButton share the MaterialButton type, so swapping their ids in the layout
   * would still bind without any error.
   */
  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Receives only views that bind has found, so no field is ever null.
   */
  private FragmentProfileCreationHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull GradientButton continueButton,
      @NonNull MaterialCardView heightInputCard, @NonNull MaterialTextView heightLabel,
      @NonNull MaterialButton skipButton, @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.heightInputCard = heightInputCard;
    this.heightLabel = heightLabel;
    this.skipButton = skipButton;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because only then does
    // the inflater return the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_profile_creation_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing a required view fails at inflation
    // rather than on first field access.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Seven lookups; each null check jumps past the return to the throw below.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.heightInputCard;
      MaterialCardView heightInputCard = ViewBindings.findChildViewById(rootView, id);
      if (heightInputCard == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      MaterialTextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // Reached only when all seven views were found; the root must also be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentProfileCreationHeightBinding((ConstraintLayout) rootView, backButton,
          continueButton, heightInputCard, heightLabel, skipButton, subtitleLabel, titleLabel);
    }
    // id still holds the value set just before the failing lookup, for example R.id.skipButton if
    // that view is absent, so its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
