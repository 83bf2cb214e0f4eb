/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no child lookups and only
 * casts the root. The root and photosInAlbumList refer to the same view object.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class FragmentFacebookPhotosInAlbumBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final RecyclerView photosInAlbumList;

  private FragmentFacebookPhotosInAlbumBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView photosInAlbumList) {
    this.rootView = rootView;
    this.photosInAlbumList = photosInAlbumList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookPhotosInAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookPhotosInAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facebook_photos_in_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookPhotosInAlbumBinding bind(@NonNull View rootView) {
    // The only check here is for a null root; unlike the lookup-based bindings, no resource ID is
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView photosInAlbumList = (RecyclerView) rootView;

    return new FragmentFacebookPhotosInAlbumBinding((RecyclerView) rootView, photosInAlbumList);
  }
}
