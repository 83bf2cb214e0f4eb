/*
 * Binds the vh_action layout, whose root is a MaterialCardView, to typed references for its
 * labels, photo image, reply card with its background image, and a plain View named statusMask.
 * The two inflate overloads create the tree and hand it to bind. bind looks up the eight children
 * by id in declaration order, then casts the root and constructs the binding. The first missing id
 * aborts the remaining lookups with a NullPointerException that names it. References are final and
 * never change after construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhActionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView friendLocationText;

  @NonNull
  public final MaterialTextView friendNameText;

  /**
   * Typed as a plain ImageView, while replyBgImage is an ImageFilterView, so only ImageView
   * methods are available here without a cast.
   */
  @NonNull
  public final ImageView friendPhotoImage;

  @NonNull
  public final MaterialTextView newVisitorV3Label;

  @NonNull
  public final ImageFilterView replyBgImage;

  /**
   * A MaterialCardView nested inside the root card and distinct from rootView. It is not a Button
   * type.
   */
  @NonNull
  public final MaterialCardView replyButton;

  /**
   * Bound as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View statusMask;

  @NonNull
  public final MaterialTextView statusText;

  /**
   * Private, so every instance comes from bind with all nine references already checked.
   */
  private VhActionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView friendLocationText, @NonNull MaterialTextView friendNameText,
      @NonNull ImageView friendPhotoImage, @NonNull MaterialTextView newVisitorV3Label,
      @NonNull ImageFilterView replyBgImage, @NonNull MaterialCardView replyButton,
      @NonNull View statusMask, @NonNull MaterialTextView statusText) {
    this.rootView = rootView;
    this.friendLocationText = friendLocationText;
    this.friendNameText = friendNameText;
    this.friendPhotoImage = friendPhotoImage;
    this.newVisitorV3Label = newVisitorV3Label;
    this.replyBgImage = replyBgImage;
    this.replyButton = replyButton;
    this.statusMask = statusMask;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. Attaching
    // happens separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.friendLocationText;
      MaterialTextView friendLocationText = ViewBindings.findChildViewById(rootView, id);
      if (friendLocationText == null) {
        break missingId;
      }

      id = R.id.friendNameText;
      MaterialTextView friendNameText = ViewBindings.findChildViewById(rootView, id);
      if (friendNameText == null) {
        break missingId;
      }

      id = R.id.friendPhotoImage;
      ImageView friendPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (friendPhotoImage == null) {
        break missingId;
      }

      id = R.id.newVisitorV3Label;
      MaterialTextView newVisitorV3Label = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorV3Label == null) {
        break missingId;
      }

      id = R.id.replyBgImage;
      ImageFilterView replyBgImage = ViewBindings.findChildViewById(rootView, id);
      if (replyBgImage == null) {
        break missingId;
      }

      id = R.id.replyButton;
      MaterialCardView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.statusMask;
      View statusMask = ViewBindings.findChildViewById(rootView, id);
      if (statusMask == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new VhActionBinding((MaterialCardView) rootView, friendLocationText, friendNameText,
          friendPhotoImage, newVisitorV3Label, replyBgImage, replyButton, statusMask, statusText);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, if replyButton
    // is absent, the five earlier views are found and discarded, statusMask and statusText are
    // never looked up, and the message ends in id/replyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
