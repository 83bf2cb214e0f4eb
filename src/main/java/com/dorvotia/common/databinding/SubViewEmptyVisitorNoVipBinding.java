/*
 * Binds the sub_view_empty_visitor_no_vip layout, keeping only its ConstraintLayout root and no
 * child views, so bind performs no id lookups.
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

public final class SubViewEmptyVisitorNoVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SubViewEmptyVisitorNoVipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEmptyVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEmptyVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same path as the other bindings: the parent only supplies LayoutParams, and the
    // view is added afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_empty_visitor_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEmptyVisitorNoVipBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only guard against a null root; the cast below
    // still throws ClassCastException for any root type other than ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubViewEmptyVisitorNoVipBinding((ConstraintLayout) rootView);
  }
}
