package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that provides direct access to the XML views in {@code R.layout.sub_view_edit_profile_height}.
 */
public final class SubViewEditProfileHeightBinding implements ViewBinding {

  /**
   * The root view of the layout. For this layout, it is a {@link MaterialCardView}.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The view with the ID {@code arrow}.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * The view with the ID {@code barrier1}.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * The view with the ID {@code heightInputCard}.
   */
  @NonNull
  public final MaterialCardView heightInputCard;

  /**
   * The view with the ID {@code heightLabel}.
   */
  @NonNull
  public final MaterialTextView heightLabel;

  /**
   * The view with the ID {@code titleLabel}.
   */
  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private constructor to be used by the static factory methods.
   *
   * @param rootView               The root view of the layout.
   * @param arrow The view for the arrow icon.
   * @param barrier1 The barrier for layout alignment.
   * @param heightInputCard The card view for the height input.
   * @param heightLabel The view for the height label.
   * @param titleLabel The view for the title.
   */
  private SubViewEditProfileHeightBinding(
      @NonNull MaterialCardView rootView,
      @NonNull ImageView arrow,
      @NonNull Barrier barrier1,
      @NonNull MaterialCardView heightInputCard,
      @NonNull MaterialTextView heightLabel,
      @NonNull MaterialTextView titleLabel) {
    // Only bind calls this, after all five lookups succeeded, so every field is non-null for the
    // life of the binding.
    this.rootView = rootView;
    this.arrow = arrow;
    this.barrier1 = barrier1;
    this.heightInputCard = heightInputCard;
    this.heightLabel = heightLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the same card that bind cast from the inflated root, typed as MaterialCardView rather
   * than View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewEditProfileHeightBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @return An inflated {@link SubViewEditProfileHeightBinding} instance.
   */
  @NonNull
  public static SubViewEditProfileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewEditProfileHeightBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @param parent The optional parent view used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether to attach the inflated layout as a child of the parent.
   * @return An inflated {@link SubViewEditProfileHeightBinding} instance.
   */
  @NonNull
  public static SubViewEditProfileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the card itself. The parent only
    // supplies LayoutParams, and attachment happens separately below.
    View root = inflater.inflate(R.layout.sub_view_edit_profile_height, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root {@link View} to this binding class.
   *
   * @param rootView The root {@link View} that has already been inflated.
   * @return A new instance of {@link SubViewEditProfileHeightBinding} bound to the view.
   *
   * @throws NullPointerException if a required view ID is not found in the layout.
   */
  @NonNull
  public static SubViewEditProfileHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each step stores its ID before looking it up, so when a break leaves the block, id names the
    // first view that was not found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The barrier draws nothing, but it is still a required ID. Removing it from the layout
      // makes bind throw here.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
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

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a MaterialCardView fails this
      // cast with ClassCastException.
      return new SubViewEditProfileHeightBinding((MaterialCardView) rootView, arrow, barrier1,
          heightInputCard, heightLabel, titleLabel);
    }
    // Converts the failed ID into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
