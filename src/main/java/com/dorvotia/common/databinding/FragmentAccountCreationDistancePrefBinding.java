/*
 * Maps the fragment_account_creation_distance_pref layout onto typed fields: a button, a
 * DistanceSlider and two text views under a ConstraintLayout root. The two inflate methods create
 * the tree and call bind, which searches for each child in sequence. The binding exists only when
 * all four are present; otherwise a NullPointerException names the first absent id.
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
import com.dorvotia.common.component_distance_slider.DistanceSlider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationDistancePrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Typed as DistanceSlider, so the view with R.id.distanceSliderView must be that class or a
   * subclass, or else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DistanceSlider distanceSliderView;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationDistancePrefBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull DistanceSlider distanceSliderView, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.distanceSliderView = distanceSliderView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationDistancePrefBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationDistancePrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_creation_distance_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationDistancePrefBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ctaButton, distanceSliderView, subtitle, title. With the slider
    // absent, id equals R.id.distanceSliderView at the break and the later views are skipped.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.distanceSliderView;
      DistanceSlider distanceSliderView = ViewBindings.findChildViewById(rootView, id);
      if (distanceSliderView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so its id does not matter but its class must be
      // ConstraintLayout.
      return new FragmentAccountCreationDistancePrefBinding((ConstraintLayout) rootView, ctaButton, distanceSliderView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
