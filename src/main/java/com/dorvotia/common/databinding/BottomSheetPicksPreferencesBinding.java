/*
 * Gives typed access to the views of the bottom_sheet_picks_preferences layout: the FrameLayout
 * root, a background image, the navHost fragment container and the navHostFrame around it. Both
 * inflate overloads end in bind, which looks up each required child once and builds a holder with
 * final fields. bind can also be called on a view tree that is already inflated.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomSheetPicksPreferencesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final FrameLayout navHostFrame;

  private BottomSheetPicksPreferencesBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView background, @NonNull FragmentContainerView navHost,
      @NonNull FrameLayout navHostFrame) {
    this.rootView = rootView;
    this.background = background;
    this.navHost = navHost;
    this.navHostFrame = navHostFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPicksPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPicksPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root gets layout
    // params from it, and attaching, when requested, happens in the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_picks_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPicksPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view. If navHost is absent, the exception names the navHost resource and navHostFrame is
    // never searched.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.navHostFrame;
      FrameLayout navHostFrame = ViewBindings.findChildViewById(rootView, id);
      if (navHostFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetPicksPreferencesBinding((FrameLayout) rootView, background, navHost,
          navHostFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
