/*
 * Wraps the sub_view_location_permission_baseline layout, whose root is a ConstraintLayout, with
 * final fields for a GradientButton and two MaterialTextViews. The inflate overloads create the
 * view tree and pass its root to bind. bind resolves the three children in order and either
 * returns a fully populated instance or throws for the first id it cannot find.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewLocationPermissionBaselineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton ctaButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private SubViewLocationPermissionBaselineBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton ctaButton, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewLocationPermissionBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewLocationPermissionBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from the parent
    // while inflate still returns the root itself. That root is the view bind needs.
    View root = inflater.inflate(R.layout.sub_view_location_permission_baseline, parent, false);
    // A true flag with a null parent fails here on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewLocationPermissionBaselineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is ctaButton, then subtitle, then title. If subtitle is missing, title is never
    // looked up, and the error names subtitle.
    missingId: {
      id = R.id.ctaButton;
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException before
      // any instance is built.
      return new SubViewLocationPermissionBaselineBinding((ConstraintLayout) rootView, ctaButton,
          subtitle, title);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the entry's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
