/*
 * Wraps a layout whose root is a MaterialCardView and which exposes no child views, so the binding
 * carries only the root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class ViewFlirtsProductsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ViewFlirtsProductsBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlirtsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlirtsProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, then calls addView only when attachToParent is set, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_flirts_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up; the only check is for a null root, and a root that is not a
   * MaterialCardView fails the cast with ClassCastException.
   */
  @NonNull
  public static ViewFlirtsProductsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFlirtsProductsBinding((MaterialCardView) rootView);
  }
}
