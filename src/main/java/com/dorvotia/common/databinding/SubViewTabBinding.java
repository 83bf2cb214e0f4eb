/*
 * Holds typed references to the sub_view_tab layout's ConstraintLayout root, a MaterialCardView
 * and two AppTextView children. inflate creates the view tree and bind fills the fields, so each
 * reference is resolved once. bind throws if any of the three IDs is absent under the root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SubViewTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView badgeFrame;

  @NonNull
  public final AppTextView badgeNumberText;

  @NonNull
  public final AppTextView labelText;

  private SubViewTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView badgeFrame, @NonNull AppTextView badgeNumberText,
      @NonNull AppTextView labelText) {
    this.rootView = rootView;
    this.badgeFrame = badgeFrame;
    this.badgeNumberText = badgeNumberText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false yields the layout's own root; the
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.sub_view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order only decides the error: if badgeFrame and labelText are both missing, the
      // exception names badgeFrame, since it is checked first.
      id = R.id.badgeFrame;
      MaterialCardView badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.badgeNumberText;
      AppTextView badgeNumberText = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberText == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after all three children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SubViewTabBinding((ConstraintLayout) rootView, badgeFrame, badgeNumberText,
          labelText);
    }
    // Builds the message from the resource name of the ID stored just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
