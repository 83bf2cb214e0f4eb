/*
 * Binds the activity_edit_profile layout: a ConstraintLayout root holding a FragmentContainerView
 * navHost, a ViewFlipper and two progress indicators, one LinearProgressIndicator and one
 * GradientLinearProgressIndicator. inflate() builds the tree and passes its root to bind(), which
 * requires all four children and throws a NullPointerException naming the first missing one. All
 * four fields are non-null once a binding exists, so callers need no null checks.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientLinearProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final LinearProgressIndicator profileCompletionProgress;

  @NonNull
  public final ViewFlipper profileCompletionProgressFlipper;

  @NonNull
  public final GradientLinearProgressIndicator profileCompletionProgressLegacy;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHost,
      @NonNull LinearProgressIndicator profileCompletionProgress,
      @NonNull ViewFlipper profileCompletionProgressFlipper,
      @NonNull GradientLinearProgressIndicator profileCompletionProgressLegacy) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.profileCompletionProgress = profileCompletionProgress;
    this.profileCompletionProgressFlipper = profileCompletionProgressFlipper;
    this.profileCompletionProgressLegacy = profileCompletionProgressLegacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, the root is added to parent here,
    // and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first failure. If navHost and profileCompletionProgress exist but the
    // flipper does not, id is R.id.profileCompletionProgressFlipper and the legacy indicator is
    // never looked up.
    missingId: {
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.profileCompletionProgress;
      LinearProgressIndicator profileCompletionProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionProgress == null) {
        break missingId;
      }

      id = R.id.profileCompletionProgressFlipper;
      ViewFlipper profileCompletionProgressFlipper = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionProgressFlipper == null) {
        break missingId;
      }

      id = R.id.profileCompletionProgressLegacy;
      GradientLinearProgressIndicator profileCompletionProgressLegacy = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletionProgressLegacy == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((ConstraintLayout) rootView, navHost,
          profileCompletionProgress, profileCompletionProgressFlipper,
          profileCompletionProgressLegacy);
    }
    // getResourceName turns the int ID into a readable package:id/name string for the message, for
    // example ending in id/profileCompletionProgressLegacy when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
