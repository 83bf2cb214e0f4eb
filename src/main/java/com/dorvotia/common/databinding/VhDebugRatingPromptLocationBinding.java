/*
 * Binds the vh_debug_rating_prompt_location layout, whose root is itself an AppCompatCheckBox with
 * no child views to look up. inflate creates the checkbox and bind only checks and casts it. The
 * binding therefore exposes nothing but getRoot.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class VhDebugRatingPromptLocationBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private VhDebugRatingPromptLocationBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDebugRatingPromptLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDebugRatingPromptLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_debug_rating_prompt_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDebugRatingPromptLocationBinding bind(@NonNull View rootView) {
    // Rejects a null root right away with a NullPointerException whose message is "rootView",
    // before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root view to be an AppCompatCheckBox; any other view throws a
    // ClassCastException.
    return new VhDebugRatingPromptLocationBinding((AppCompatCheckBox) rootView);
  }
}
