/*
 * Binds the sub_view_dtx layout: a MaterialCardView root with one MaterialCheckBox. inflate hands
 * the root to bind. bind throws NullPointerException if the check box is absent and otherwise
 * wraps both views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class SubViewDtxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The only child bound; bind finds it under the ID with the same name.
   */
  @NonNull
  public final MaterialCheckBox dtx;

  private SubViewDtxBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCheckBox dtx) {
    this.rootView = rootView;
    this.dtx = dtx;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewDtxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewDtxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card root is returned even when a parent is given, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.sub_view_dtx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewDtxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.dtx;
      MaterialCheckBox dtx = ViewBindings.findChildViewById(rootView, id);
      if (dtx == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException if the layout's top view is another
      // type.
      return new SubViewDtxBinding((MaterialCardView) rootView, dtx);
    }
    // With a single lookup, this is reached only when R.id.dtx is missing, and id holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
