/*
 * Binds the fragment_debug_account layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, and whose named children are two action buttons, two switches and a
 * DownLoadingView. inflate creates the views and passes the root to bind. bind looks up the five
 * views in order and either returns the binding or throws a NullPointerException naming the first
 * absent id. The class keeps no switch state; reading or changing checked values goes through the
 * exposed SwitchMaterial fields.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentDebugAccountBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns that type; the cast in bind fails with
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addRandomVisitorsButton;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton resetMatchedButton;

  /**
   * Checked state is held by the switch view itself; this class adds no listener to either switch.
   */
  @NonNull
  public final SwitchMaterial superchargeSwitch;

  @NonNull
  public final SwitchMaterial vipSwitch;

  private FragmentDebugAccountBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addRandomVisitorsButton, @NonNull DownLoadingView loading,
      @NonNull MaterialButton resetMatchedButton, @NonNull SwitchMaterial superchargeSwitch,
      @NonNull SwitchMaterial vipSwitch) {
    this.rootView = rootView;
    this.addRandomVisitorsButton = addRandomVisitorsButton;
    this.loading = loading;
    this.resetMatchedButton = resetMatchedButton;
    this.superchargeSwitch = superchargeSwitch;
    this.vipSwitch = vipSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the FrameLayout root itself, which the cast in
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_debug_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addRandomVisitorsButton;
      MaterialButton addRandomVisitorsButton = ViewBindings.findChildViewById(rootView, id);
      if (addRandomVisitorsButton == null) {
        break missingId;
      }

      // loading shares its id name with the city selection screen's ProgressBar but is typed
      // DownLoadingView here; each binding resolves R.id.loading only under its own root.
      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.resetMatchedButton;
      MaterialButton resetMatchedButton = ViewBindings.findChildViewById(rootView, id);
      if (resetMatchedButton == null) {
        break missingId;
      }

      id = R.id.superchargeSwitch;
      SwitchMaterial superchargeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (superchargeSwitch == null) {
        break missingId;
      }

      id = R.id.vipSwitch;
      SwitchMaterial vipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vipSwitch == null) {
        break missingId;
      }

      return new FragmentDebugAccountBinding((FrameLayout) rootView, addRandomVisitorsButton,
          loading, resetMatchedButton, superchargeSwitch, vipSwitch);
    }
    // Reached only through a break, with id left on the lookup that failed; for example, a missing
    // vipSwitch gives a message ending in id/vipSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
