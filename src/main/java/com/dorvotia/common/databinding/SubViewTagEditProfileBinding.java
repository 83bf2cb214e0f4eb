/*
 * Binds the sub_view_tag_edit_profile layout, whose root is a MaterialCardView, and exposes that
 * same root again as card, next to one AppTextView. Only the AppTextView is searched for; if it is
 * absent, bind throws.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SubViewTagEditProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView label;

  private SubViewTagEditProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewTagEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewTagEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sub_view_tag_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewTagEditProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root is the card, so it is cast rather than searched for, and card and getRoot()
      // return the same object. A root of another type throws ClassCastException here, before any
      // lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The second cast cannot fail, because the same cast already succeeded above.
      return new SubViewTagEditProfileBinding((MaterialCardView) rootView, card, label);
    }
    // id here is always R.id.label, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
