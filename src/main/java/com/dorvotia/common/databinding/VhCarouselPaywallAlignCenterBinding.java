/*
 * Binds the vh_carousel_paywall_align_center layout, a ConstraintLayout with description, match
 * and title labels. inflate builds the tree and passes its root to bind. bind looks up the three
 * labels by id in declaration order and then casts the root to build the binding. A missing label
 * stops the lookups and raises a NullPointerException naming its id.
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
import com.google.android.material.textview.MaterialTextView;

public final class VhCarouselPaywallAlignCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The descriptionText and titleText ids also appear in the other carousel bindings.
   * findChildViewById searches only beneath the root passed to bind, so views in those other
   * layouts are never matched.
   */
  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView matchText;

  @NonNull
  public final MaterialTextView titleText;

  private VhCarouselPaywallAlignCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView matchText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.matchText = matchText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCarouselPaywallAlignCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCarouselPaywallAlignCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only supplies layout parameters.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_carousel_paywall_align_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCarouselPaywallAlignCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.matchText;
      MaterialTextView matchText = ViewBindings.findChildViewById(rootView, id);
      if (matchText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new VhCarouselPaywallAlignCenterBinding((ConstraintLayout) rootView, descriptionText,
          matchText, titleText);
    }
    // id holds the failed lookup. For example, a missing matchText is reported after
    // descriptionText is found, and titleText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
