/*
 * Binds the views of the album selection layout, under a LinearLayout root: a list, a loading
 * view, and text views for the title and for the no-album message. Both inflate overloads go
 * through bind, which looks up the four views in a fixed order and throws on the first one that is
 * absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.LoadingCrossFadeView;

public final class FragmentFacebookAlbumSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvAlbum;

  @NonNull
  public final LoadingCrossFadeView lvLoading;

  @NonNull
  public final TextView tvNoAlbumFound;

  @NonNull
  public final TextView tvTitle;

  private FragmentFacebookAlbumSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvAlbum, @NonNull LoadingCrossFadeView lvLoading,
      @NonNull TextView tvNoAlbumFound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvAlbum = lvAlbum;
    this.lvLoading = lvLoading;
    this.tvNoAlbumFound = tvNoAlbumFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so that bind receives the layout's own
    // LinearLayout and not the parent, which the inflater would return if it were asked to attach.
    View root = inflater.inflate(R.layout.fragment_facebook_album_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookAlbumSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is updated before each lookup, the exception names the first missing view. For
    // example, with lv_album present but lv_loading absent, the message carries lv_loading's
    // resource name.
    missingId: {
      id = R.id.lv_album;
      ListView lvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lvAlbum == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingCrossFadeView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_album_found;
      TextView tvNoAlbumFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlbumFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFacebookAlbumSelectBinding((LinearLayout) rootView, lvAlbum, lvLoading,
          tvNoAlbumFound, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
