/*
 * Gives typed access to the nine required views of the fragment_profile_completion_upload_photo
 * layout, including a RecyclerView and three continue-related views. The inflate overloads inflate
 * the layout and delegate to bind. bind looks up each id in turn under the root and builds the
 * binding through the private constructor only once all nine are found; the first missing id is
 * reported in a NullPointerException. The fields are final and fixed once bind returns.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileCompletionUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ViewFlipper continueButtonFlipper;

  @NonNull
  public final GradientButton continueButtonLegacy;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final AppTextView subtitleText;

  @NonNull
  public final AppTextView titleText;

  @NonNull
  public final RecyclerView uploadPhotoList;

  /**
   * Private so that instances exist only after bind has confirmed every view; nothing here checks
   * the arguments again.
   */
  private FragmentProfileCompletionUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton continueButton,
      @NonNull ViewFlipper continueButtonFlipper, @NonNull GradientButton continueButtonLegacy,
      @NonNull FrameLayout header, @NonNull DownLoadingView loading,
      @NonNull AppTextView subtitleText, @NonNull AppTextView titleText,
      @NonNull RecyclerView uploadPhotoList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.continueButtonFlipper = continueButtonFlipper;
    this.continueButtonLegacy = continueButtonLegacy;
    this.header = header;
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
  public static FragmentProfileCompletionUploadPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionUploadPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root while still using a non-null parent for
    // its layout params; attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile_completion_upload_photo, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionUploadPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so at any break it names the failed one. With header and
    // titleText both absent, the break occurs at header, and only header appears in the message.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonFlipper;
      ViewFlipper continueButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonFlipper == null) {
        break missingId;
      }

      id = R.id.continueButtonLegacy;
      GradientButton continueButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLegacy == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uploadPhotoList;
      // The last lookup; the RecyclerView is bound as a single view, and its items take no part in
      // these checks.
      RecyclerView uploadPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoList == null) {
        break missingId;
      }

      // All nine views are non-null at this point; the cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentProfileCompletionUploadPhotoBinding((ConstraintLayout) rootView,
          backButton, continueButton, continueButtonFlipper, continueButtonLegacy, header, loading,
          subtitleText, titleText, uploadPhotoList);
    }
    // Reached only through a break; getResourceName converts the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
