/*
 * Gives typed, non-null access to the nine child views of the
 * fragment_edit_user_profile_verification layout, including two Guideline views and an
 * ImageFilterView. inflate creates the tree and delegates to bind. bind looks up each view by id
 * under the root in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. A returned instance therefore holds only non-null references and keeps no other
 * state.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditUserProfileVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView avatarFrame;

  /**
   * A Guideline, like ctaGh. It is looked up and checked exactly like the visible views, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline avatarGh;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final GradientButton ctaButton;

  @NonNull
  public final Guideline ctaGh;

  @NonNull
  public final MaterialTextView hint1;

  @NonNull
  public final MaterialTextView hint2;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so construction goes only through bind, after every reference has been checked. No
   * work happens here beyond storing fields.
   */
  private FragmentEditUserProfileVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView avatarFrame, @NonNull Guideline avatarGh,
      @NonNull MaterialButton backButton, @NonNull GradientButton ctaButton,
      @NonNull Guideline ctaGh, @NonNull MaterialTextView hint1, @NonNull MaterialTextView hint2,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarGh = avatarGh;
    this.backButton = backButton;
    this.ctaButton = ctaButton;
    this.ctaGh = ctaGh;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserProfileVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that bind receives the layout's root and not the
    // parent. When attachToParent is true, the view is added afterwards and parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that failed. The only
    // route past this block is such a break, since success returns inside it.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarFrame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarGh;
      Guideline avatarGh = ViewBindings.findChildViewById(rootView, id);
      if (avatarGh == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaGh;
      Guideline ctaGh = ViewBindings.findChildViewById(rootView, id);
      if (ctaGh == null) {
        break missingId;
      }

      id = R.id.hint1;
      MaterialTextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      MaterialTextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentEditUserProfileVerificationBinding((ConstraintLayout) rootView, avatar,
          avatarFrame, avatarGh, backButton, ctaButton, ctaGh, hint1, hint2, titleText);
    }
    // Example: if avatar through backButton are found but ctaButton is missing, id is
    // R.id.ctaButton. The thrown message names that resource in full package:id/ctaButton form.
    // Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
