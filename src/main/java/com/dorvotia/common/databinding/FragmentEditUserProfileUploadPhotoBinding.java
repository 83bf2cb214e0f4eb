/*
 * Gives typed, non-null access to the views of the fragment_edit_user_profile_upload_photo layout.
 * inflate builds the view tree and passes its root to bind. bind finds each of six required views
 * by id, in a fixed order, and either returns a binding holding all of them or throws naming the
 * first id it could not find.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditUserProfileUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RecyclerView uploadPhotoList;

  /**
   * Private, so callers go through bind, which has already rejected null lookups. The constructor
   * only stores references.
   */
  private FragmentEditUserProfileUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull GradientButton continueButton,
      @NonNull DownLoadingView loading, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull RecyclerView uploadPhotoList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.loading = loading;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.uploadPhotoList = uploadPhotoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserProfileUploadPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout's own root even when
    // attaching. Attaching is done by hand below, and parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileUploadPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the missing view.
    // Only a failed lookup reaches the code after this block.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uploadPhotoList;
      RecyclerView uploadPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoList == null) {
        break missingId;
      }

      // Needs the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEditUserProfileUploadPhotoBinding((ConstraintLayout) rootView, backButton,
          continueButton, loading, subtitleText, titleText, uploadPhotoList);
    }
    // Example: if backButton and continueButton are found but loading is not, id holds
    // R.id.loading. The exception message then ends with the resource's full package:id/loading
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
