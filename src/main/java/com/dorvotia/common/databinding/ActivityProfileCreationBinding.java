/*
 * Binds the activity_profile_creation layout to seven typed child views under a ConstraintLayout
 * root. The inflate overloads build the view tree and pass it to bind. bind looks up each child by
 * ID and constructs the binding only when every lookup succeeds. If any lookup fails, it throws a
 * NullPointerException naming the first ID that was not found. Callers then use the public final
 * fields directly and getRoot() for the root view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientLinearProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityProfileCreationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton backButton;

  /**
   * A Barrier is a ConstraintLayout helper, not a visible control, but bind still requires it, so
   * removing it from the layout breaks binding.
   */
  public final Barrier barrier1;

  public final DownLoadingView loading;

  public final FragmentContainerView navHostFragment;

  public final GradientLinearProgressIndicator progressIndicator;

  /**
   * The clickable container is a LinearLayoutCompat, and its label is bound separately as
   * skipButtonText.
   */
  public final LinearLayoutCompat skipButton;

  public final MaterialTextView skipButtonText;

  private ActivityProfileCreationBinding(ConstraintLayout rootView,
      MaterialButton backButton, Barrier barrier1,
      DownLoadingView loading, FragmentContainerView navHostFragment,
      GradientLinearProgressIndicator progressIndicator,
      LinearLayoutCompat skipButton, MaterialTextView skipButtonText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier1 = barrier1;
    this.loading = loading;
    this.navHostFragment = navHostFragment;
    this.progressIndicator = progressIndicator;
    this.skipButton = skipButton;
    this.skipButtonText = skipButtonText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityProfileCreationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProfileCreationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the fixed order backButton, barrier1, loading, nav_host_fragment,
   * progressIndicator, skipButton, skipButtonText. Only the first missing one is reported. For
   * example, if both progressIndicator and skipButton are absent, the message names
   * progressIndicator, and skipButton is reported only once progressIndicator exists.
   */
  public static ActivityProfileCreationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      GradientLinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.skipButton;
      LinearLayoutCompat skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.skipButtonText;
      MaterialTextView skipButtonText = ViewBindings.findChildViewById(rootView, id);
      if (skipButtonText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityProfileCreationBinding((ConstraintLayout) rootView, backButton, barrier1,
          loading, navHostFragment, progressIndicator, skipButton, skipButtonText);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
