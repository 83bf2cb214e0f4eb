/*
 * Binds the view_onboarding_hint layout, a LinearLayoutCompat root with a MaterialTextView
 * hintText and an ImageView icon. inflate builds the views and passes the root to bind. bind looks
 * up hintText, then icon, and builds the binding only if both are present.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewOnboardingHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final ImageView icon;

  private ViewOnboardingHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView hintText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root even when parent is
    // given. parent then only supplies layout params, and when attachToParent is true the root is
    // added afterwards.
    View root = inflater.inflate(R.layout.view_onboarding_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labeled block report which view was
      // missing. If hintText is absent, icon is never searched.
      id = R.id.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewOnboardingHintBinding((LinearLayoutCompat) rootView, hintText, icon);
    }
    // Reached only through a break. The message names the missing id, ending in :id/icon when icon
    // is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
