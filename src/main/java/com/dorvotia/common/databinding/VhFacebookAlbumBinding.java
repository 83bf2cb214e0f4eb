/*
 * Wraps the vh_facebook_album layout, whose root is itself a MaterialCardView, and exposes the
 * album cover ImageFilterView, the album name text and a right arrow ImageView. inflate creates
 * the layout without attaching it, adds it to the parent only on request, then calls bind. bind
 * looks up the three children in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhFacebookAlbumBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView albumCover;

  @NonNull
  public final MaterialTextView albumName;

  @NonNull
  public final ImageView rightArrowIcon;

  private VhFacebookAlbumBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView albumCover, @NonNull MaterialTextView albumName,
      @NonNull ImageView rightArrowIcon) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumName = albumName;
    this.rightArrowIcon = rightArrowIcon;
  }

  /**
   * Returns the card itself, since the card is the layout root rather than a child of some other
   * container.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the method can return the card rather than the parent.
    View root = inflater.inflate(R.layout.vh_facebook_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFacebookAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each id is assigned before its lookup so that a break leaves id pointing at the missing
    // child; for example, a layout lacking rightArrowIcon reports that id after albumCover and
    // albumName are found.
    missingId: {
      id = R.id.albumCover;
      ImageFilterView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.albumName;
      MaterialTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      // The cast only holds when the layout's top element is a MaterialCardView; anything else
      // throws ClassCastException.
      return new VhFacebookAlbumBinding((MaterialCardView) rootView, albumCover, albumName,
          rightArrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
