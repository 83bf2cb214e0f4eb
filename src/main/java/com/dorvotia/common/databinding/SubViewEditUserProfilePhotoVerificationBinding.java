package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that provides direct access to the XML views in {@code R.layout.sub_view_edit_user_profile_photo_verification}.
 */
public final class SubViewEditUserProfilePhotoVerificationBinding implements ViewBinding {

  /**
   * The root view of the layout. For this layout, it is a {@link MaterialCardView}.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The view with the ID {@code barrier1}.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * The view with the ID {@code photoVerificationDemoImage}.
   */
  @NonNull
  public final ShapeableImageView photoVerificationDemoImage;

  /**
   * The view with the ID {@code photoVerificationLabel}.
   */
  @NonNull
  public final MaterialTextView photoVerificationLabel;

  /**
   * The view with the ID {@code photoVerificationPercentageLabel}.
   */
  @NonNull
  public final MaterialTextView photoVerificationPercentageLabel;

  /**
   * The view with the ID {@code startPhotoVerificationButton}.
   */
  @NonNull
  public final MaterialButton startPhotoVerificationButton;

  /**
   * Private constructor to be used by the static factory methods.
   *
   * @param rootView The root view of the layout.
   * @param barrier1 The view for the alignment barrier.
   * @param photoVerificationDemoImage The view for the demo image.
   * @param photoVerificationLabel The view for the photo verification label.
   * @param photoVerificationPercentageLabel The view for the percentage label.
   * @param startPhotoVerificationButton The view for the verification button.
   */
  private SubViewEditUserProfilePhotoVerificationBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier1, @NonNull ShapeableImageView photoVerificationDemoImage,
      @NonNull MaterialTextView photoVerificationLabel,
      @NonNull MaterialTextView photoVerificationPercentageLabel,
      @NonNull MaterialButton startPhotoVerificationButton) {
    // Only bind calls this, after every required view was found, so all fields hold real views
    // from the same inflated hierarchy.
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.photoVerificationDemoImage = photoVerificationDemoImage;
    this.photoVerificationLabel = photoVerificationLabel;
    this.photoVerificationPercentageLabel = photoVerificationPercentageLabel;
    this.startPhotoVerificationButton = startPhotoVerificationButton;
  }

  /**
   * Returns the card that bind cast from the inflated root. The covariant type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewEditUserProfilePhotoVerificationBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @return An inflated {@link SubViewEditUserProfilePhotoVerificationBinding} instance.
   */
  @NonNull
  public static SubViewEditUserProfilePhotoVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root has no LayoutParams from its layout_ attributes until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewEditUserProfilePhotoVerificationBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @param parent The optional parent view used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether to attach the inflated layout as a child of the parent.
   * @return An inflated {@link SubViewEditUserProfilePhotoVerificationBinding} instance.
   */
  @NonNull
  public static SubViewEditUserProfilePhotoVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the inflated card with LayoutParams
    // suited to that parent. Returning the parent would make bind look in the wrong hierarchy.
    View root = inflater.inflate(R.layout.sub_view_edit_user_profile_photo_verification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root {@link View} to this binding class.
   *
   * @param rootView The root {@link View} that has already been inflated.
   * @return A new instance of {@link SubViewEditUserProfilePhotoVerificationBinding} bound to the view.
   *
   * @throws NullPointerException if a required view ID is not found in the layout.
   */
  @NonNull
  public static SubViewEditUserProfilePhotoVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every lookup writes its ID to id first. A break therefore leaves id pointing at the first
    // absent view, and the IDs after it are not checked.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.photoVerificationDemoImage;
      // The demo image must be a ShapeableImageView in the layout. The lookup result is assigned
      // to that type without a check.
      ShapeableImageView photoVerificationDemoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoVerificationDemoImage == null) {
        break missingId;
      }

      id = R.id.photoVerificationLabel;
      MaterialTextView photoVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoVerificationLabel == null) {
        break missingId;
      }

      id = R.id.photoVerificationPercentageLabel;
      MaterialTextView photoVerificationPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoVerificationPercentageLabel == null) {
        break missingId;
      }

      id = R.id.startPhotoVerificationButton;
      MaterialButton startPhotoVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (startPhotoVerificationButton == null) {
        break missingId;
      }

      // The only successful exit from the block. The root must be a MaterialCardView, or this cast
      // throws ClassCastException.
      return new SubViewEditUserProfilePhotoVerificationBinding((MaterialCardView) rootView,
          barrier1, photoVerificationDemoImage, photoVerificationLabel,
          photoVerificationPercentageLabel, startPhotoVerificationButton);
    }
    // Builds the message from the resource name in package:id/name form, so a layout edit that
    // drops a view is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
