/*
 * Binds the views of the photo selection layout, under a LinearLayout root: a grid, a loading
 * view, and text views for the title and for the no-photo message. Both inflate overloads go
 * through bind, which looks up the four views in a fixed order and throws on the first one that is
 * absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.LoadingCrossFadeView;

public final class FragmentFacebookSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final LoadingCrossFadeView lvLoading;

  @NonNull
  public final TextView tvNoPhotoFound;

  @NonNull
  public final TextView tvTitle;

  private FragmentFacebookSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvPhoto, @NonNull LoadingCrossFadeView lvLoading,
      @NonNull TextView tvNoPhotoFound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gvPhoto = gvPhoto;
    this.lvLoading = lvLoading;
    this.tvNoPhotoFound = tvNoPhotoFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so that bind receives the layout's own
    // LinearLayout and not the parent, which the inflater would return if it were asked to attach.
    View root = inflater.inflate(R.layout.fragment_facebook_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookSelectPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is updated before each lookup, the exception names the first missing view. For
    // example, with gv_photo present but tv_no_photo_found absent, the message carries
    // tv_no_photo_found's resource name.
    missingId: {
      id = R.id.gv_photo;
      GridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.lv_loading;
      LoadingCrossFadeView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_photo_found;
      TextView tvNoPhotoFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhotoFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFacebookSelectPhotoBinding((LinearLayout) rootView, gvPhoto, lvLoading,
          tvNoPhotoFound, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
