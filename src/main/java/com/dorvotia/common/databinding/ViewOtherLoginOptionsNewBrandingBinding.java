/*
 * Wraps a layout whose root is a ConstraintLayout with no bound child views, so the binding holds
 * only that root. The inflate overloads turn the layout resource into a view and pass it to bind,
 * which rejects null and casts the root; getRoot then returns that same instance on every call.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class ViewOtherLoginOptionsNewBrandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewOtherLoginOptionsNewBrandingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherLoginOptionsNewBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherLoginOptionsNewBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_other_login_options_new_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherLoginOptionsNewBrandingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOtherLoginOptionsNewBrandingBinding((ConstraintLayout) rootView);
  }
}
