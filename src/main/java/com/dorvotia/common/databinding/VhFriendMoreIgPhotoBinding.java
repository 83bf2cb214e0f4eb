/*
 * Wraps the vh_friend_more_ig_photo layout, whose top view is itself the ImageView. No child
 * lookup is done, so image and getRoot return the same object. inflate passes the inflated view to
 * bind, which only casts it, and a root of any other view type throws ClassCastException.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class VhFriendMoreIgPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private VhFriendMoreIgPhotoBinding(@NonNull final ImageView rootView,
      @NonNull final ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFriendMoreIgPhotoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFriendMoreIgPhotoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Giving parent with false builds layout params from parent yet returns the inflated ImageView
    // itself. The attach that follows needs a non-null parent when requested.
    final View root = inflater.inflate(R.layout.vh_friend_more_ig_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFriendMoreIgPhotoBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final ImageView id = (ImageView) rootView;

    return new VhFriendMoreIgPhotoBinding((ImageView) rootView, id);
  }
}
