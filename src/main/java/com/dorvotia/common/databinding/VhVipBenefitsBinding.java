/*
 * Binds the vh_vip_benefits layout: a ConstraintLayout holding a ShapeableImageView, an ImageView,
 * a LinearLayoutCompat and two MaterialTextViews. inflate turns the layout resource into views and
 * calls bind. bind resolves the five children by id in a fixed order and either returns a holder
 * with all five set or throws a NullPointerException naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a holder always refers to the tree
 * it was bound to.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVipBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewBg;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayoutCompat layoutText;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  private VhVipBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewBg, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayoutCompat layoutText, @NonNull MaterialTextView textViewSubtitle,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBg = imageViewBg;
    this.imageViewIcon = imageViewIcon;
    this.layoutText = layoutText;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. When attachToParent is true, parent.addView then attaches
    // it, so a null parent must be paired with false.
    View root = inflater.inflate(R.layout.vh_vip_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVipBenefitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run image_view_bg, image_view_icon, layout_text, text_view_subtitle,
    // text_view_title. If only text_view_title is missing, the first four succeed and the message
    // names text_view_title. If several are missing, it names the earliest in this order.
    missingId: {
      id = R.id.image_view_bg;
      ShapeableImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayoutCompat layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout, such as a child view passed by mistake, fails this
      // cast with ClassCastException.
      return new VhVipBenefitsBinding((ConstraintLayout) rootView, imageViewBg, imageViewIcon,
          layoutText, textViewSubtitle, textViewTitle);
    }
    // id is the resource id of the failed lookup; getResourceName turns it into a readable name
    // such as one ending in "id/text_view_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
