/*
 * Wraps the vh_fresh_faces_placeholder layout, whose ConstraintLayout root holds one
 * LottieAnimationView exposed as animView. inflate creates the layout detached, optionally adds it
 * to the parent, then calls bind. bind finds animView below the root and wraps it, or throws a
 * NullPointerException naming the id when it is missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;

public final class VhFreshFacesPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers can drive the animation without casting.
   */
  @NonNull
  public final LottieAnimationView animView;

  private VhFreshFacesPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView) {
    this.rootView = rootView;
    this.animView = animView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFreshFacesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFreshFacesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned root is the placeholder itself and not the
    // parent.
    View root = inflater.inflate(R.layout.vh_fresh_faces_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFreshFacesPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only one id is checked, so R.id.animView is the only name the error can carry.
    missingId: {
      id = R.id.animView;
      // A view with this id that is not a LottieAnimationView fails on assignment with
      // ClassCastException rather than reaching the missing-id error.
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout.
      return new VhFreshFacesPlaceholderBinding((ConstraintLayout) rootView, animView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
