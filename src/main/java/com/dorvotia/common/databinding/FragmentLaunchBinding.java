/*
 * Wraps the launch layout, whose root is a single Lottie animation view. bind therefore does no id
 * lookups and just casts the root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;

public final class FragmentLaunchBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView splashLoadingAnim;

  private FragmentLaunchBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView splashLoadingAnim) {
    this.rootView = rootView;
    this.splashLoadingAnim = splashLoadingAnim;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check turns it into an
    // immediate NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The animation is the root itself, so splashLoadingAnim and getRoot() return the same object.
    // A root of any other class fails this cast with ClassCastException.
    LottieAnimationView splashLoadingAnim = (LottieAnimationView) rootView;

    return new FragmentLaunchBinding((LottieAnimationView) rootView, splashLoadingAnim);
  }
}
