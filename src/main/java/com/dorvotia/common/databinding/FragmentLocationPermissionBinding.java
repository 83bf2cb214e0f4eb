/*
 * Binds the location permission layout: a ConstraintLayout root with a call-to-action button,
 * title, description, a linear layout and a loading view. The root is held twice: privately as
 * root, which getRoot() returns, and publicly as rootView. bind checks five children by id and
 * throws on the first absent one. Both inflate methods end in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLocationPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the same object as the public rootView field, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Refers to the root view itself, not a child, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView title;

  private FragmentLocationPermissionBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton ctaButton, @NonNull MaterialTextView description,
      @NonNull LinearLayoutCompat layout, @NonNull DownLoadingView loading,
      @NonNull ConstraintLayout rootView, @NonNull MaterialTextView title) {
    this.root = root;
    this.ctaButton = ctaButton;
    this.description = description;
    this.layout = layout;
    this.loading = loading;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. false keeps the inflater from attaching, and the
    // view is added below only when requested.
    View root = inflater.inflate(R.layout.fragment_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. If both
    // ctaButton and title are absent, ctaButton is reported.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No id lookup is made for the root; the cast takes the root itself. It runs after the first
      // four lookups, so a root that is not a ConstraintLayout throws ClassCastException here even
      // when title is missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first and sixth arguments are the same object, so the root and rootView fields alias
      // each other.
      return new FragmentLocationPermissionBinding((ConstraintLayout) rootView, ctaButton,
          description, layout, loading, rootView1, title);
    }
    // Reached only through a break. The stored id becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
