/*
 * Wraps a one-view layout whose root is itself an AppTextView, so the root and the dtx field end
 * up holding the same object. Callers get an instance from either inflate overload, or pass an
 * already inflated view to bind, and then reach the view through the field.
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

public final class VwDtxV3LabelBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  @NonNull
  public final AppTextView dtx;

  private VwDtxV3LabelBinding(@NonNull AppTextView rootView, @NonNull AppTextView dtx) {
    this.rootView = rootView;
    this.dtx = dtx;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VwDtxV3LabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwDtxV3LabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while parent still supplies its
    // layout params. Attaching happens below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.vw_dtx_v3_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwDtxV3LabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppTextView dtx = (AppTextView) rootView;

    return new VwDtxV3LabelBinding((AppTextView) rootView, dtx);
  }
}
