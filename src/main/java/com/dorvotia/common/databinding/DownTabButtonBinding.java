/*
 * Binds the down_tab_button layout, whose root is itself a RadioButton with no bound children, so
 * the binding only holds and returns that button. inflate creates the view and bind wraps it.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class DownTabButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private DownTabButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DownTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.down_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownTabButtonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what turns a null argument into a
    // NullPointerException naming rootView, rather than storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DownTabButtonBinding((RadioButton) rootView);
  }
}
