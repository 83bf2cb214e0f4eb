/*
 * Wraps the vh_dps_filter layout, giving typed access to its ConstraintLayout root and eight
 * required children: two ShapeableImageViews, two MaterialCardViews, two ImageViews and two
 * MaterialTextViews. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the children one by one in a fixed order and throws on the first one absent. The
 * private constructor stores every reference once, so a binding stays tied to one view tree.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VhDpsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child view found by R.id.background, separate from the background drawable of the
   * root returned by getRoot.
   */
  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final MaterialCardView badge;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialCardView newVisitorsBadge;

  @NonNull
  public final MaterialTextView newVisitorsCountLabel;

  private VhDpsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull MaterialCardView badge,
      @NonNull ImageView crownImage, @NonNull ImageView heartIcon,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView label,
      @NonNull MaterialCardView newVisitorsBadge, @NonNull MaterialTextView newVisitorsCountLabel) {
    this.rootView = rootView;
    this.background = background;
    this.badge = badge;
    this.crownImage = crownImage;
    this.heartIcon = heartIcon;
    this.image = image;
    this.label = label;
    this.newVisitorsBadge = newVisitorsBadge;
    this.newVisitorsCountLabel = newVisitorsCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDpsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDpsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attachToParent is applied below.
    View root = inflater.inflate(R.layout.vh_dps_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDpsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, badge, crownImage, heartIcon, image, label, newVisitorsBadge,
    // newVisitorsCountLabel; id is updated before each, so a break leaves it on the first missing
    // view.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge;
      MaterialCardView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.crownImage;
      ImageView crownImage = ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.newVisitorsBadge;
      MaterialCardView newVisitorsBadge = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsBadge == null) {
        break missingId;
      }

      // This last lookup is reached only after the seven before it succeed.
      id = R.id.newVisitorsCountLabel;
      MaterialTextView newVisitorsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (newVisitorsCountLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new VhDpsFilterBinding((ConstraintLayout) rootView, background, badge, crownImage,
          heartIcon, image, label, newVisitorsBadge, newVisitorsCountLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both crownImage and label are missing, crownImage is checked first, so the
    // message names only crownImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
