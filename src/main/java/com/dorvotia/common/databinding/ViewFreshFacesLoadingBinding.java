/*
 * Binds the loading layout, holding a ConstraintLayout Group, a Lottie animation view and a hint
 * text view. inflate builds the layout and passes the root to bind. bind looks up the three views
 * in order and either constructs the binding or throws, naming the first absent id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class ViewFreshFacesLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group animGroup;

  /**
   * Lottie view that plays the animation; starting and stopping it is left to callers.
   */
  @NonNull
  public final LottieAnimationView diceAnim;

  @NonNull
  public final MaterialTextView hint;

  private ViewFreshFacesLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group animGroup, @NonNull LottieAnimationView diceAnim,
      @NonNull MaterialTextView hint) {
    this.rootView = rootView;
    this.animGroup = animGroup;
    this.diceAnim = diceAnim;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreshFacesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreshFacesLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but is not attached here; addView
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fresh_faces_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreshFacesLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.animGroup;
      Group animGroup = ViewBindings.findChildViewById(rootView, id);
      if (animGroup == null) {
        break missingId;
      }

      id = R.id.diceAnim;
      LottieAnimationView diceAnim = ViewBindings.findChildViewById(rootView, id);
      if (diceAnim == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new ViewFreshFacesLoadingBinding((ConstraintLayout) rootView, animGroup, diceAnim,
          hint);
    }
    // If diceAnim is missing, for example, id still holds R.id.diceAnim at the break and hint is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
