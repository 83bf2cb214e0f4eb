/*
 * Wraps the vh_facebook_photos_in_album layout, whose ConstraintLayout root holds a single
 * ImageFilterView exposed as photo. inflate creates the layout detached, adds it to the parent
 * only when asked, then delegates to bind. bind finds photo below the root and returns the
 * binding, or throws a NullPointerException naming the id when it is absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class VhFacebookPhotosInAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView photo;

  private VhFacebookPhotosInAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFacebookPhotosInAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFacebookPhotosInAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the returned root is
    // the inflated view.
    View root = inflater.inflate(R.layout.vh_facebook_photos_in_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFacebookPhotosInAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, the only id that can be reported is R.id.photo.
    missingId: {
      id = R.id.photo;
      // The search covers the root's descendants only, so photo must sit inside the root, not be
      // the root itself.
      ImageFilterView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new VhFacebookPhotosInAlbumBinding((ConstraintLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
