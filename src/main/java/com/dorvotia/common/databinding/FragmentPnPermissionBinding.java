/*
 * Gives typed access to the four views of the fragment_pn_permission layout: a button, a loading
 * view, an animation view and a title text. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves the ids in a fixed order and builds the binding only if all four
 * are found; otherwise it throws a NullPointerException naming the first id that was absent.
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
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPnPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final LottieAnimationView splashLoadingAnim;

  @NonNull
  public final MaterialTextView title;

  private FragmentPnPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull DownLoadingView loading,
      @NonNull LottieAnimationView splashLoadingAnim, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.loading = loading;
    this.splashLoadingAnim = splashLoadingAnim;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPnPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPnPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a true attachToParent
    // then adds it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pn_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPnPermissionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // With ctaButton present but splashLoadingAnim and title absent, the break comes at
    // splashLoadingAnim and the message names that id alone.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.splashLoadingAnim;
      LottieAnimationView splashLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingAnim == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; all four views are known to be
      // non-null here.
      return new FragmentPnPermissionBinding((ConstraintLayout) rootView, ctaButton, loading,
          splashLoadingAnim, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
