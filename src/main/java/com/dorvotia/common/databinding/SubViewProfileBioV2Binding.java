/*
 * Holds typed references to the named views of the sub_view_profile_bio_v2 layout, including
 * ConstraintLayout helpers, images, text labels and a scroll view. The inflate overloads build the
 * view tree and pass its root to bind. bind resolves fifteen children by id lookup and takes the
 * root itself by cast, then builds the binding only if all of them are present. A missing id stops
 * the remaining lookups and raises a NullPointerException that names it. All fields are final, so
 * the references stay fixed for the life of the binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewProfileBioV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references
   * and draws nothing itself.
   */
  @NonNull
  public final Barrier barrierPhoto;

  @NonNull
  public final ImageView buttonReportV2;

  /**
   * A ConstraintLayout Flow helper arranges the views it references; those views remain children
   * of the ConstraintLayout, not of the Flow.
   */
  @NonNull
  public final Flow flow3someBio;

  /**
   * A Group applies its own visibility to every view it references. A member's visibility set
   * directly can be overridden by the group's visibility at the next layout pass.
   */
  @NonNull
  public final Group groupNonVerified;

  @NonNull
  public final Group groupVerified;

  @NonNull
  public final ShapeableImageView imageViewPhotoNonVerified;

  @NonNull
  public final ShapeableImageView imageViewPhotoVerified;

  @NonNull
  public final ConstraintLayout layout3someTags;

  /**
   * This is the layout's root rather than a child, so bind takes it without an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutFrameBio;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView textView3someLabelBio;

  @NonNull
  public final MaterialTextView textViewBio;

  @NonNull
  public final MaterialTextView textViewUserInfo;

  @NonNull
  public final MaterialTextView textViewUserLocation;

  /**
   * Typed as CircularProgressIndicator, while its counterpart viewBgVerified is a plain ImageView.
   * Code updating the two therefore needs different calls.
   */
  @NonNull
  public final CircularProgressIndicator viewBgNonVerified;

  @NonNull
  public final ImageView viewBgVerified;

  /**
   * Private, so every instance comes from bind, where every argument has already been
   * null-checked.
   */
  private SubViewProfileBioV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPhoto, @NonNull ImageView buttonReportV2,
      @NonNull Flow flow3someBio, @NonNull Group groupNonVerified, @NonNull Group groupVerified,
      @NonNull ShapeableImageView imageViewPhotoNonVerified,
      @NonNull ShapeableImageView imageViewPhotoVerified,
      @NonNull ConstraintLayout layout3someTags, @NonNull ConstraintLayout layoutFrameBio,
      @NonNull ScrollView scrollView, @NonNull MaterialTextView textView3someLabelBio,
      @NonNull MaterialTextView textViewBio, @NonNull MaterialTextView textViewUserInfo,
      @NonNull MaterialTextView textViewUserLocation,
      @NonNull CircularProgressIndicator viewBgNonVerified, @NonNull ImageView viewBgVerified) {
    this.rootView = rootView;
    this.barrierPhoto = barrierPhoto;
    this.buttonReportV2 = buttonReportV2;
    this.flow3someBio = flow3someBio;
    this.groupNonVerified = groupNonVerified;
    this.groupVerified = groupVerified;
    this.imageViewPhotoNonVerified = imageViewPhotoNonVerified;
    this.imageViewPhotoVerified = imageViewPhotoVerified;
    this.layout3someTags = layout3someTags;
    this.layoutFrameBio = layoutFrameBio;
    this.scrollView = scrollView;
    this.textView3someLabelBio = textView3someLabelBio;
    this.textViewBio = textViewBio;
    this.textViewUserInfo = textViewUserInfo;
    this.textViewUserLocation = textViewUserLocation;
    this.viewBgNonVerified = viewBgNonVerified;
    this.viewBgVerified = viewBgVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewProfileBioV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no container layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewProfileBioV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sub_view_profile_bio_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the field declarations, so the first missing view in that
   * order is the one reported.
   */
  @NonNull
  public static SubViewProfileBioV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_photo;
      Barrier barrierPhoto = ViewBindings.findChildViewById(rootView, id);
      if (barrierPhoto == null) {
        break missingId;
      }

      id = R.id.button_report_v2;
      ImageView buttonReportV2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportV2 == null) {
        break missingId;
      }

      id = R.id.flow_3some_bio;
      Flow flow3someBio = ViewBindings.findChildViewById(rootView, id);
      if (flow3someBio == null) {
        break missingId;
      }

      id = R.id.group_non_verified;
      Group groupNonVerified = ViewBindings.findChildViewById(rootView, id);
      if (groupNonVerified == null) {
        break missingId;
      }

      id = R.id.group_verified;
      Group groupVerified = ViewBindings.findChildViewById(rootView, id);
      if (groupVerified == null) {
        break missingId;
      }

      id = R.id.image_view_photo_non_verified;
      ShapeableImageView imageViewPhotoNonVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoNonVerified == null) {
        break missingId;
      }

      id = R.id.image_view_photo_verified;
      ShapeableImageView imageViewPhotoVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoVerified == null) {
        break missingId;
      }

      id = R.id.layout_3some_tags;
      ConstraintLayout layout3someTags = ViewBindings.findChildViewById(rootView, id);
      if (layout3someTags == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, and layoutFrameBio is the root itself,
      // so it is taken by cast instead. If the root is not a ConstraintLayout, bind fails here
      // with ClassCastException after the first eight lookups succeed.
      ConstraintLayout layoutFrameBio = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_3some_label_bio;
      MaterialTextView textView3someLabelBio = ViewBindings.findChildViewById(rootView, id);
      if (textView3someLabelBio == null) {
        break missingId;
      }

      id = R.id.text_view_bio;
      MaterialTextView textViewBio = ViewBindings.findChildViewById(rootView, id);
      if (textViewBio == null) {
        break missingId;
      }

      id = R.id.text_view_user_info;
      MaterialTextView textViewUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserInfo == null) {
        break missingId;
      }

      id = R.id.text_view_user_location;
      MaterialTextView textViewUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserLocation == null) {
        break missingId;
      }

      id = R.id.view_bg_non_verified;
      CircularProgressIndicator viewBgNonVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewBgNonVerified == null) {
        break missingId;
      }

      id = R.id.view_bg_verified;
      ImageView viewBgVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewBgVerified == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as layoutFrameBio.
      return new SubViewProfileBioV2Binding((ConstraintLayout) rootView, barrierPhoto,
          buttonReportV2, flow3someBio, groupNonVerified, groupVerified, imageViewPhotoNonVerified,
          imageViewPhotoVerified, layout3someTags, layoutFrameBio, scrollView, textView3someLabelBio,
          textViewBio, textViewUserInfo, textViewUserLocation, viewBgNonVerified, viewBgVerified);
    }
    // id still holds the lookup that failed. For example, with group_verified absent, the four
    // lookups before it succeeded, and neither the root cast nor the ten later lookups ran; the
    // message ends in id/group_verified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
