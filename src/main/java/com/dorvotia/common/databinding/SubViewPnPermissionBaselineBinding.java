/*
 * Binds the sub_view_pn_permission_baseline layout, whose root is a ConstraintLayout, to its
 * single GradientButton. Both inflate overloads pass the inflated root to bind, which looks that
 * button up and either returns the binding or throws if it is absent.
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

public final class SubViewPnPermissionBaselineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton baselineCtaButton;

  private SubViewPnPermissionBaselineBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton baselineCtaButton) {
    this.rootView = rootView;
    this.baselineCtaButton = baselineCtaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewPnPermissionBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewPnPermissionBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root; a requested attach happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_pn_permission_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewPnPermissionBaselineBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed, and the error path sits directly
    // inside the null check.
    int id = R.id.baselineCtaButton;
    GradientButton baselineCtaButton = ViewBindings.findChildViewById(rootView, id);
    if (baselineCtaButton == null) {
      // The message names the button's full resource name, in the form
      // package:id/baselineCtaButton.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new SubViewPnPermissionBaselineBinding((ConstraintLayout) rootView, baselineCtaButton);
  }
}
