/*
 * Inflates or wraps the profile sub-view layout and exposes ten required children under a
 * ConstraintLayout root: buttons, images, a loading ProgressBar, two Flow helpers and text views.
 * Inflate creates the tree and always ends in bind. Bind resolves each child by id in field order
 * and stops at the first missing one, throwing a NullPointerException that names it, so every
 * field of a returned binding is set. The fields are final and public, so callers use them
 * directly, and one binding stays tied to the one view tree it was built from.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPhotosButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar profileImageLoading;

  @NonNull
  public final MaterialButton sensitiveContentCtaButton;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it is still a View
   * in the tree, so it is found by id like the other children and must carry this id.
   */
  @NonNull
  public final Flow sensitiveContentFlow;

  @NonNull
  public final ImageView sensitiveContentIcon;

  @NonNull
  public final MaterialTextView sensitiveContentLabel;

  @NonNull
  public final Flow unlockPhotoFlow;

  @NonNull
  public final AppTextView unlockPhotoHint;

  @NonNull
  public final ImageView unlockPhotoIcon;

  /**
   * Private; bind is the only caller and passes it ten non-null children plus the root.
   */
  private SubViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPhotosButton, @NonNull ImageView profileImage,
      @NonNull ProgressBar profileImageLoading, @NonNull MaterialButton sensitiveContentCtaButton,
      @NonNull Flow sensitiveContentFlow, @NonNull ImageView sensitiveContentIcon,
      @NonNull MaterialTextView sensitiveContentLabel, @NonNull Flow unlockPhotoFlow,
      @NonNull AppTextView unlockPhotoHint, @NonNull ImageView unlockPhotoIcon) {
    this.rootView = rootView;
    this.addPhotosButton = addPhotosButton;
    this.profileImage = profileImage;
    this.profileImageLoading = profileImageLoading;
    this.sensitiveContentCtaButton = sensitiveContentCtaButton;
    this.sensitiveContentFlow = sensitiveContentFlow;
    this.sensitiveContentIcon = sensitiveContentIcon;
    this.sensitiveContentLabel = sensitiveContentLabel;
    this.unlockPhotoFlow = unlockPhotoFlow;
    this.unlockPhotoHint = unlockPhotoHint;
    this.unlockPhotoIcon = unlockPhotoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until the
    // caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root itself; the later addView does
    // the attaching, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.sub_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Id is set before every lookup, so when a break leaves the block it holds the id that failed;
    // with profileImageLoading and unlockPhotoHint both absent, only profileImageLoading is
    // reported, since it is checked earlier.
    missingId: {
      id = R.id.addPhotosButton;
      MaterialButton addPhotosButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotosButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageLoading;
      ProgressBar profileImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLoading == null) {
        break missingId;
      }

      id = R.id.sensitiveContentCtaButton;
      MaterialButton sensitiveContentCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentCtaButton == null) {
        break missingId;
      }

      id = R.id.sensitiveContentFlow;
      // The lookup is generic and the target type comes from the local variable, so a view of
      // another class under this id makes the assignment throw ClassCastException instead of
      // returning null.
      Flow sensitiveContentFlow = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentFlow == null) {
        break missingId;
      }

      id = R.id.sensitiveContentIcon;
      ImageView sensitiveContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentIcon == null) {
        break missingId;
      }

      id = R.id.sensitiveContentLabel;
      MaterialTextView sensitiveContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentLabel == null) {
        break missingId;
      }

      id = R.id.unlockPhotoFlow;
      Flow unlockPhotoFlow = ViewBindings.findChildViewById(rootView, id);
      if (unlockPhotoFlow == null) {
        break missingId;
      }

      id = R.id.unlockPhotoHint;
      AppTextView unlockPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (unlockPhotoHint == null) {
        break missingId;
      }

      id = R.id.unlockPhotoIcon;
      ImageView unlockPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockPhotoIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, which the two Flow helpers also need
      // as their parent.
      return new SubViewProfileBinding((ConstraintLayout) rootView, addPhotosButton, profileImage,
          profileImageLoading, sensitiveContentCtaButton, sensitiveContentFlow, sensitiveContentIcon,
          sensitiveContentLabel, unlockPhotoFlow, unlockPhotoHint, unlockPhotoIcon);
    }
    // If the id has no name in the resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
