/*
 * Binds vw_tags_in_profile_card, whose root is itself an AppTextView, so the binding holds only
 * that one view and bind does no child lookups.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;

public final class VwTagsInProfileCardBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  private VwTagsInProfileCardBinding(@NonNull AppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VwTagsInProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwTagsInProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated AppTextView and not parent.
    View root = inflater.inflate(R.layout.vw_tags_in_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwTagsInProfileCardBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" when handed null. Past this check, the cast below
    // throws ClassCastException for any root that is not an AppTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VwTagsInProfileCardBinding((AppTextView) rootView);
  }
}
