/*
 * Binds a profile progress layout whose root is a ViewFlipper holding an avatar image, a profile
 * photo and two circular progress indicators. inflate builds the tree, and bind finds each of the
 * four children by id, so every public field is non-null once construction succeeds. Nothing here
 * chooses which child the flipper shows; that is done through getRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewProfileProgressBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ImageFilterView accountAvatar;

  @NonNull
  public final CircularProgressIndicator profileAvatarProgress;

  @NonNull
  public final ShapeableImageView profilePhotoImage;

  @NonNull
  public final CircularProgressIndicator profileProgress;

  private ViewProfileProgressBinding(@NonNull ViewFlipper rootView,
      @NonNull ImageFilterView accountAvatar,
      @NonNull CircularProgressIndicator profileAvatarProgress,
      @NonNull ShapeableImageView profilePhotoImage,
      @NonNull CircularProgressIndicator profileProgress) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.profileAvatarProgress = profileAvatarProgress;
    this.profilePhotoImage = profilePhotoImage;
    this.profileProgress = profileProgress;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_profile_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the current lookup so the code after the block can name whichever
    // child was missing; a break skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.accountAvatar;
      ImageFilterView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.profileAvatarProgress;
      CircularProgressIndicator profileAvatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarProgress == null) {
        break missingId;
      }

      id = R.id.profilePhotoImage;
      ShapeableImageView profilePhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoImage == null) {
        break missingId;
      }

      id = R.id.profileProgress;
      CircularProgressIndicator profileProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileProgress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a ViewFlipper, and it runs
      // only after all four lookups have succeeded.
      return new ViewProfileProgressBinding((ViewFlipper) rootView, accountAvatar,
          profileAvatarProgress, profilePhotoImage, profileProgress);
    }
    // Example: if only profileProgress is absent, the first three lookups pass, id still holds
    // R.id.profileProgress, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
