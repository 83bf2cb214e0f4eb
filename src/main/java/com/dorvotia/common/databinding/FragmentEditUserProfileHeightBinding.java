/*
 * Binds a ConstraintLayout-rooted layout with back, save and skip buttons, a card, three text
 * views and a SimpleLoadingView to final typed fields. Callers create it through an inflate
 * overload, which passes the new root to bind, or call bind on an existing view. bind performs
 * eight id lookups in order and either returns a binding with every field set or throws naming the
 * first missing id, so no partly filled instance is ever returned.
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
import com.dorvotia.common.views.SimpleLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditUserProfileHeightBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned only in the constructor, from lookups bind has already
   * null-checked, and cannot be reassigned.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialCardView heightInputCard;

  @NonNull
  public final MaterialTextView heightLabel;

  /**
   * The view named loading is of type SimpleLoadingView and is looked up like any other child, so
   * it must be present in the layout even if it is usually hidden.
   */
  @NonNull
  public final SimpleLoadingView loading;

  @NonNull
  public final GradientButton saveButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private, so instances are created only by bind after all eight views are found.
   */
  private FragmentEditUserProfileHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialCardView heightInputCard,
      @NonNull MaterialTextView heightLabel, @NonNull SimpleLoadingView loading,
      @NonNull GradientButton saveButton, @NonNull MaterialButton skipButton,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.heightInputCard = heightInputCard;
    this.heightLabel = heightLabel;
    this.loading = loading;
    this.saveButton = saveButton;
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
  public static FragmentEditUserProfileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than parent; attaching,
    // if requested, is done by addView next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Any break leaves the block before the return and falls into the exception code after it.
    missingId: {
      // Lookups run in constructor order and only the first failure is reported: with heightLabel
      // and skipButton both missing, id is R.id.heightLabel at the break, and skipButton is never
      // looked up.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.loading;
      SimpleLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.saveButton;
      GradientButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentEditUserProfileHeightBinding((ConstraintLayout) rootView, backButton,
          heightInputCard, heightLabel, loading, saveButton, skipButton, subtitleLabel, titleLabel);
    }
    // Uses the id from the failed step, turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
