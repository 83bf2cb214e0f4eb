/*
 * Binds the activity_verification layout: a back button, a header container, a fragment host and a
 * skip control typed as MaterialTextView. bind resolves the four children in order, throwing with
 * the name of the first missing one, and only then calls the private constructor. Each field of a
 * built instance therefore refers to a view in the inflated tree.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Held as a MaterialTextView, so only text view methods are available on it without a cast.
   */
  @NonNull
  public final MaterialTextView skipButton;

  private ActivityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull FrameLayout header,
      @NonNull FragmentContainerView navHostFragment, @NonNull MaterialTextView skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.navHostFragment = navHostFragment;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the view just looked for;
      // backButton is checked first, so its absence hides any later gaps.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityVerificationBinding((ConstraintLayout) rootView, backButton, header,
          navHostFragment, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved name, in the form package:id/skipButton, so
    // the missing view can be located in the layout by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
