/*
 * Wraps a ConstraintLayout-rooted layout with an arrow image, a gradient progress indicator, an
 * anchor image and a tooltip text view, and exposes each as a typed field. The one-argument
 * inflate delegates to the three-argument one, which inflates, optionally attaches, and hands the
 * root to bind. bind checks the four children in field order and builds the instance only when
 * none is missing.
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
import com.dorvotia.common.views.GradientLinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewLikesMissionTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final GradientLinearProgressIndicator likesMissionProgressBarTutorial;

  @NonNull
  public final ImageView logoImageAnchor;

  @NonNull
  public final MaterialTextView tooltip;

  private ViewLikesMissionTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage,
      @NonNull GradientLinearProgressIndicator likesMissionProgressBarTutorial,
      @NonNull ImageView logoImageAnchor, @NonNull MaterialTextView tooltip) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.likesMissionProgressBarTutorial = likesMissionProgressBarTutorial;
    this.logoImageAnchor = logoImageAnchor;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikesMissionTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikesMissionTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_likes_mission_tutorial, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating with attachToRoot false, keeps root pointing at the
      // inflated view. A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikesMissionTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // If arrowImage was found but this lookup fails, id still holds
      // R.id.likesMissionProgressBarTutorial when the break jumps past the return, so that is the
      // name the exception reports.
      id = R.id.likesMissionProgressBarTutorial;
      GradientLinearProgressIndicator likesMissionProgressBarTutorial = ViewBindings.findChildViewById(rootView, id);
      if (likesMissionProgressBarTutorial == null) {
        break missingId;
      }

      id = R.id.logoImageAnchor;
      ImageView logoImageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (logoImageAnchor == null) {
        break missingId;
      }

      id = R.id.tooltip;
      MaterialTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      return new ViewLikesMissionTutorialBinding((ConstraintLayout) rootView, arrowImage,
          likesMissionProgressBarTutorial, logoImageAnchor, tooltip);
    }
    // getResourceName yields the full package:type/entry name for the ID. The exception type a
    // failed bind raises is NullPointerException rather than a view-specific one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
