/*
 * Binds the album list layout, giving typed access to its RecyclerView, its loading view and its
 * warning text. inflate builds the tree and passes the root to bind, which requires all three
 * views and a ConstraintLayout root, and throws with the missing resource name when a view is
 * absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFacebookAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialTextView warning;

  /**
   * Called only by bind, once albumList, loading and warning have each been found.
   */
  private FragmentFacebookAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumList, @NonNull DownLoadingView loading,
      @NonNull MaterialTextView warning) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.loading = loading;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_facebook_album_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookAlbumListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id naming that view; all three lookups must succeed to reach
    // the return.
    missingId: {
      id = R.id.albumList;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.warning;
      MaterialTextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new FragmentFacebookAlbumListBinding((ConstraintLayout) rootView, albumList, loading,
          warning);
    }
    // For example, with albumList and loading present but warning missing, id is R.id.warning and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
