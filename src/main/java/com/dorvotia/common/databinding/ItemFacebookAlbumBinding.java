/*
 * Binds an item layout with a LinearLayout root that holds a cover image and a title text. inflate
 * builds the tree and calls bind. bind finds both children and hands them, with the cast root, to
 * the private constructor.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class ItemFacebookAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final TextView tvAlbumTitle;

  /**
   * Private, so instances come only from bind, after both children are found.
   */
  private ItemFacebookAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlbumCover, @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout params, and
    // the add happens below.
    View root = inflater.inflate(R.layout.item_facebook_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // For example, if iv_album_cover is missing, the break leaves id at R.id.iv_album_cover.
    // tv_album_title is then never searched, and the message names the cover.
    missingId: {
      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; this happens
      // after both lookups succeed.
      return new ItemFacebookAlbumBinding((LinearLayout) rootView, ivAlbumCover, tvAlbumTitle);
    }
    // Reached only through a break, and turns the failing ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
