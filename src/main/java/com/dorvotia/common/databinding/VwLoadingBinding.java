/*
 * Binds the vw_loading layout, whose root is a LinearLayout rather than a ConstraintLayout, and
 * exposes its LoadingCrossFadeView and TextView children. inflate creates the view tree and passes
 * it to bind. bind resolves both children by id and throws, naming the missing id, if either is
 * absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.LoadingCrossFadeView;

public final class VwLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingCrossFadeView loading;

  @NonNull
  public final TextView txtLoadingview;

  private VwLoadingBinding(@NonNull LinearLayout rootView, @NonNull LoadingCrossFadeView loading,
      @NonNull TextView txtLoadingview) {
    this.rootView = rootView;
    this.loading = loading;
    this.txtLoadingview = txtLoadingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here because the addView below does the attaching. parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.vw_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingCrossFadeView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.txt_loadingview;
      TextView txtLoadingview = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingview == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException after
      // both lookups have succeeded.
      return new VwLoadingBinding((LinearLayout) rootView, loading, txtLoadingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is assigned before each lookup, it names the child whose lookup returned null.
    // For example, if txt_loadingview is absent, id is R.id.txt_loadingview when the break fires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
