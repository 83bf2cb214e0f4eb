/*
 * Connects the views of the activity_edit_user_profile_v2 layout to typed fields. inflate reads
 * the layout without attaching it, adds it to the parent only when asked, and hands the root to
 * bind. bind looks up the nav host and then the top progress indicator by id, and either builds
 * the binding or throws naming the first id it could not find. Instances come only from bind, so
 * both public fields always hold a view that was found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientLinearProgressIndicator;

public final class ActivityEditUserProfileV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final GradientLinearProgressIndicator topProgressIndicator;

  private ActivityEditUserProfileV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHost,
      @NonNull GradientLinearProgressIndicator topProgressIndicator) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.topProgressIndicator = topProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_profile_v2, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException;
    // the one-argument inflate avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserProfileV2Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.topProgressIndicator;
      GradientLinearProgressIndicator topProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topProgressIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditUserProfileV2Binding((ConstraintLayout) rootView, navHost,
          topProgressIndicator);
    }
    // getResourceName turns the int id into its package:type/entry name. If navHost and
    // topProgressIndicator are both absent, the message ends in id/navHost, because navHost is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
