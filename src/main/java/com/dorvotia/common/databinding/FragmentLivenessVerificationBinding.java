/*
 * Binds the liveness verification layout: a ConstraintLayout root holding the verification view
 * and a loading view. Both inflate methods end in bind. bind looks up the two children by id and
 * throws with the resource name of the first one it cannot find.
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
import com.dorvotia.common.feature_verification.component.LivenessVerificationView;
import com.dorvotia.common.views.DownLoadingView;

public final class FragmentLivenessVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LivenessVerificationView livenessVerificationView;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private FragmentLivenessVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivenessVerificationView livenessVerificationView,
      @NonNull DownLoadingView loading) {
    this.rootView = rootView;
    this.livenessVerificationView = livenessVerificationView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivenessVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivenessVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false stops the inflater from attaching. The view is
    // added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_liveness_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivenessVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view. If both views are
    // absent, livenessVerificationView is reported because it is checked first.
    missingId: {
      id = R.id.livenessVerificationView;
      LivenessVerificationView livenessVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (livenessVerificationView == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new FragmentLivenessVerificationBinding((ConstraintLayout) rootView,
          livenessVerificationView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
