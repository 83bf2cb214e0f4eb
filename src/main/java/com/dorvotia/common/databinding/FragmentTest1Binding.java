/*
 * Wraps the fragment_test1 layout, whose root is a LinearLayoutCompat, and exposes its six
 * MaterialButton children as typed fields. Both inflate overloads end in bind, which resolves each
 * child by resource ID in a fixed order. bind either builds a binding with every field non-null or
 * throws a NullPointerException naming the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTest1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton interstitial1Fit;

  @NonNull
  public final MaterialButton interstitial1Zoom;

  @NonNull
  public final MaterialButton interstitial2Fit;

  @NonNull
  public final MaterialButton interstitial2Zoom;

  @NonNull
  public final MaterialButton interstitial3Fit;

  @NonNull
  public final MaterialButton interstitial3Zoom;

  private FragmentTest1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton interstitial1Fit, @NonNull MaterialButton interstitial1Zoom,
      @NonNull MaterialButton interstitial2Fit, @NonNull MaterialButton interstitial2Zoom,
      @NonNull MaterialButton interstitial3Fit, @NonNull MaterialButton interstitial3Zoom) {
    this.rootView = rootView;
    this.interstitial1Fit = interstitial1Fit;
    this.interstitial1Zoom = interstitial1Zoom;
    this.interstitial2Fit = interstitial2Fit;
    this.interstitial2Zoom = interstitial2Zoom;
    this.interstitial3Fit = interstitial3Fit;
    this.interstitial3Zoom = interstitial3Zoom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root are not turned into layout
   * parameters; use the three-argument form when the result goes into a known ViewGroup.
   */
  @NonNull
  public static FragmentTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // which is what bind must receive; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_test1, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTest1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The labeled block gives every lookup one shared exit: success returns inside it, and any
    // break falls through to the error with id still holding the ID that failed.
    missingId: {
      id = R.id.interstitial1Fit;
      MaterialButton interstitial1Fit = ViewBindings.findChildViewById(rootView, id);
      if (interstitial1Fit == null) {
        break missingId;
      }

      id = R.id.interstitial1Zoom;
      MaterialButton interstitial1Zoom = ViewBindings.findChildViewById(rootView, id);
      if (interstitial1Zoom == null) {
        break missingId;
      }

      // Lookups run in field order; if interstitial2Fit is absent, the first two succeed, id
      // becomes R.id.interstitial2Fit and the remaining lookups are skipped, so only that first
      // gap is reported.
      id = R.id.interstitial2Fit;
      MaterialButton interstitial2Fit = ViewBindings.findChildViewById(rootView, id);
      if (interstitial2Fit == null) {
        break missingId;
      }

      id = R.id.interstitial2Zoom;
      MaterialButton interstitial2Zoom = ViewBindings.findChildViewById(rootView, id);
      if (interstitial2Zoom == null) {
        break missingId;
      }

      id = R.id.interstitial3Fit;
      MaterialButton interstitial3Fit = ViewBindings.findChildViewById(rootView, id);
      if (interstitial3Fit == null) {
        break missingId;
      }

      id = R.id.interstitial3Zoom;
      MaterialButton interstitial3Zoom = ViewBindings.findChildViewById(rootView, id);
      if (interstitial3Zoom == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayoutCompat; a root of another type throws
      // ClassCastException even after all six children were found.
      return new FragmentTest1Binding((LinearLayoutCompat) rootView, interstitial1Fit,
          interstitial1Zoom, interstitial2Fit, interstitial2Zoom, interstitial3Fit,
          interstitial3Zoom);
    }
    // getResourceName turns the int into its package:type/entry form, so the message ends with,
    // for example, id/interstitial1Zoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
