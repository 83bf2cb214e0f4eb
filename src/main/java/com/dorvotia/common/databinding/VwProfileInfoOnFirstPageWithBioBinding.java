/*
 * Binds the profile-info layout that has a bio. inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up six child views by id and keeps them in
 * public final fields next to the ConstraintLayout root. The lookups run in a fixed order and stop
 * at the first id that is not found, turning it into an exception that names the missing resource.
 * A binding that is returned therefore has every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;

public final class VwProfileInfoOnFirstPageWithBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView bio;

  @NonNull
  public final AppTextView groupPlayTag;

  @NonNull
  public final ImageView highlightImage;

  @NonNull
  public final AppTextView justJoinedTag;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final LinearLayoutCompat tagsLayout;

  private VwProfileInfoOnFirstPageWithBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView bio, @NonNull AppTextView groupPlayTag,
      @NonNull ImageView highlightImage, @NonNull AppTextView justJoinedTag,
      @NonNull AppTextView profileName, @NonNull LinearLayoutCompat tagsLayout) {
    this.rootView = rootView;
    this.bio = bio;
    this.groupPlayTag = groupPlayTag;
    this.highlightImage = highlightImage;
    this.justJoinedTag = justJoinedTag;
    this.profileName = profileName;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwProfileInfoOnFirstPageWithBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwProfileInfoOnFirstPageWithBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards still lets parent shape
    // the layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vw_profile_info_on_first_page_with_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwProfileInfoOnFirstPageWithBioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the constructor call. The
    // order here decides which id gets reported, so with both bio and tagsLayout absent the
    // message names bio.
    missingId: {
      id = R.id.bio;
      AppTextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.groupPlayTag;
      AppTextView groupPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayTag == null) {
        break missingId;
      }

      id = R.id.highlightImage;
      ImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.justJoinedTag;
      AppTextView justJoinedTag = ViewBindings.findChildViewById(rootView, id);
      if (justJoinedTag == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayoutCompat tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new VwProfileInfoOnFirstPageWithBioBinding((ConstraintLayout) rootView, bio,
          groupPlayTag, highlightImage, justJoinedTag, profileName, tagsLayout);
    }
    // Reached only through a break, so id is the one whose lookup came back null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
