/*
 * Binds the view_upload_image layout, a ConstraintLayout root with eight required children. They
 * are a plain View bg, a MaterialCardView cardFrame, two ShapeableImageViews (image and mask), a
 * CircularProgressIndicator loadingProgress, and three ImageViews (plusIcon, statusIcon and
 * statusIcon2). inflate builds the tree and calls bind, which looks them up in that declared
 * order. The binding is built only if every view is found; the first missing id ends binding with
 * a NullPointerException.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind, while the other fields
   * need a class compatible with their declared type.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final MaterialCardView cardFrame;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final ShapeableImageView mask;

  @NonNull
  public final ImageView plusIcon;

  /**
   * statusIcon and statusIcon2 are separate ids and both are required, so neither may be left out
   * of the layout.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView statusIcon2;

  private ViewUploadImageBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull MaterialCardView cardFrame, @NonNull ShapeableImageView image,
      @NonNull CircularProgressIndicator loadingProgress, @NonNull ShapeableImageView mask,
      @NonNull ImageView plusIcon, @NonNull ImageView statusIcon, @NonNull ImageView statusIcon2) {
    this.rootView = rootView;
    this.bg = bg;
    this.cardFrame = cardFrame;
    this.image = image;
    this.loadingProgress = loadingProgress;
    this.mask = mask;
    this.plusIcon = plusIcon;
    this.statusIcon = statusIcon;
    this.statusIcon2 = statusIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. With attachToRoot false the inflater returns this layout's
    // root, which bind casts, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // id is set before every lookup. After a break it still holds the id that failed, which the
      // code after the labeled block turns into a name.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cardFrame;
      MaterialCardView cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mask;
      ShapeableImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon2;
      // This is the last check. A missing statusIcon2 means all seven earlier views were found and
      // are discarded, and the message ends in :id/statusIcon2.
      ImageView statusIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewUploadImageBinding((ConstraintLayout) rootView, bg, cardFrame, image,
          loadingProgress, mask, plusIcon, statusIcon, statusIcon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
