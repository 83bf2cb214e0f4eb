/*
 * Gives typed access to the sub_view_location_permission_new_branding layout: its FrameLayout
 * root, one MaterialButton and two MaterialTextViews. Inflating goes through the two-argument-free
 * overload or the parent-aware one, and both hand the root to bind. bind alone checks that every
 * child exists, so code that reads the fields after construction can rely on them being non-null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewLocationPermissionNewBrandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  private SubViewLocationPermissionNewBrandingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewLocationPermissionNewBrandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewLocationPermissionNewBrandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the FrameLayout root. Any attaching
    // happens afterwards through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sub_view_location_permission_new_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewLocationPermissionNewBrandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The children are searched in the order ctaButton, description, title. The first null result
    // skips the rest and jumps to the error below.
    missingId: {
      id = R.id.ctaButton;
      // The lookup searches the views under rootView, so a matching id must belong to a descendant
      // of the root, not to the root itself.
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout holds only if the layout's top element is a FrameLayout; otherwise
      // ClassCastException is thrown.
      return new SubViewLocationPermissionNewBrandingBinding((FrameLayout) rootView, ctaButton,
          description, title);
    }
    // For example, with ctaButton and description present but title absent, id equals R.id.title,
    // and the exception message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
